/*
 * Turns a promo list response into a Success event on mutablePromoResultState.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult

/** Публикует `Success` с данными ответа. */
internal fun publishPromoResult(
    model: MainScreenViewModel,
    response: DataListResponseResult,
) {
    // Only the toString output of response.data is kept, so observers receive text rather than the
    // structured data.
    model.mutablePromoResultState.value =
        Event(MainScreenViewModel.PromoResultState.Success(response.data.toString()))
}
