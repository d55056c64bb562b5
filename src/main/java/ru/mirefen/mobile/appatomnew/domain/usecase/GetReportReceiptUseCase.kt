package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetReportReceiptUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Delegates to getReportReceipt, passing three nullable strings in order.
     */
    suspend fun execute(token: String, ls: String, date: String) = repository.getReportReceipt(token, ls, date)
}
