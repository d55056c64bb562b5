/*
 * Exposes listAccounts as a property whose getter calls the repository anew on every read.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetAccountBaseDataItemsUseCase @Inject constructor(private val repository: AccountRepository) {
    val accountBaseDataItems get() = repository.listAccounts()
}
