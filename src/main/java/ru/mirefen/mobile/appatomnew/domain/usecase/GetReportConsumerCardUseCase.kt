package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetReportConsumerCardUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Delegates to getReportConsumerCard, passing four nullable strings by position with no checks.
     */
    suspend fun execute(token: String, ls: String, from: String, to: String) = repository.getReportConsumerCard(token, ls, from, to)
}
