package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class GetPaymentMerchantsUseCase @Inject constructor(private val repository: PaymentRepository) {
    /**
     * Delegates to getPaymentReceipt, and both arguments keep their order.
     */
    suspend fun execute(token: String, customerId: String) = repository.getPaymentReceipt(token, customerId)
}
