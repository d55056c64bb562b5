/*
 * Forwards id, index and autopay, unchanged and in that order, to the payment repository's
 * refundPayment and returns its result.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class CheckRecurrentPaymentUseCase @Inject constructor(private val repository: PaymentRepository) {
    suspend fun checkRecurrentPayment(
        id: String,
        index: String,
        autopay: String
    ) = repository.refundPayment(id, index, autopay)
}
