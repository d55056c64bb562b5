/*
 * Supplies account details by delegating to AccountRepository.getAccountDetails; the class holds
 * no state beyond the repository injected through its constructor.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetAccountDetailsUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Forwards token and ls to getAccountDetails unchanged.
     */
    suspend fun getAccountDetails(token: String, ls: String) = repository.getAccountDetails(token, ls)
}
