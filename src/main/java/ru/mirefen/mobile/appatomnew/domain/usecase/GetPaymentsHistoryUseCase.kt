package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class GetPaymentsHistoryUseCase @Inject constructor(private val repository: PaymentRepository) {
    /**
     * The four strings map by position onto getPaymentStatus, and the compiler cannot
     * catch a swap.
     */
    suspend fun execute(token: String, accountNumber: String, startDate: String, endDate: String) = repository.getPaymentStatus(token, accountNumber, startDate, endDate)
}
