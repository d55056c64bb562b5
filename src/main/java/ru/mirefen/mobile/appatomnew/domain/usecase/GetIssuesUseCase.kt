package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetIssuesUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Calls getIssues with both arguments in the order given.
     */
    suspend fun execute(x: String, y: String) = repository.getIssues(x, y)
}
