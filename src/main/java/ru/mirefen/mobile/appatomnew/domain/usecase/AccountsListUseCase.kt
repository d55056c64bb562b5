package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

/**
 * The accounts bound to the user of a token.
 */
class AccountsListUseCase @Inject constructor(
    private val repository: AccountRepository
) {
    suspend fun getAccountsList(token: String) = repository.getAccountsList(token)
}
