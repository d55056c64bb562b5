package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetIssuesUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Calls getIssues with both arguments in the order given.
     */
    suspend fun execute(token: String, ls: String) = repository.getIssues(token, ls)
}
