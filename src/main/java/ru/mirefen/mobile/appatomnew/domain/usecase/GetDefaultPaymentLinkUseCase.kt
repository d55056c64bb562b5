/*
 * Obtains a payment page link from PaymentRepository: execute suspends until getPaymentPageLink
 * completes and returns its result, with the caller building the Payment.DefaultRequest
 * beforehand.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class GetDefaultPaymentLinkUseCase @Inject constructor(private val repository: PaymentRepository) {
    /**
     * Passes the request object as is to getPaymentPageLink.
     */
    suspend fun execute(token: String, request: Payment.DefaultRequest) = repository.getPaymentPageLink(token, request)
}
