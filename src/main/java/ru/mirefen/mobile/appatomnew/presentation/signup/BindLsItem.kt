/*
 * Binds one account through bindLsUseCase and returns a single-entry map keyed by the item's
 * lsNumber, so callers can match each result back to its item.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem

internal suspend fun SignupViewModel.bindLsItem(accountNum: String, item: LsListItem): HashMap<String, DataResponseResult<TextMessageDto>> {
    val result = bindLsUseCase.bindLs(accountNum, item.lsNumber, null, address = item.address, fromSpecialPromocode = true)
    return hashMapOf(Pair(item.lsNumber, result))
}
