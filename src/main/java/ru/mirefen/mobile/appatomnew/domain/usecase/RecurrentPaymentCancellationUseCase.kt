/*
 * Passes a recurrent payment cancellation request through PaymentRepository in one suspend call.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class RecurrentPaymentCancellationUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {

    /**
     * subscriptionId, account and reason reach createPayment in this order, and its result is
     * returned unchanged.
     */
    suspend fun cancelRecurrentPayment(subscriptionId: String, account: String, reason: String) =
        paymentRepository.createPayment(subscriptionId, account, reason)
}
