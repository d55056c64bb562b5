/*
 * Requests payment distribution data: execute suspends on PaymentRepository.getPaymentDistrib and
 * returns its result, so the caller supplies a prepared Payment.DistribRequest and token.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class GetPaymentDistribUseCase @Inject constructor(private val repository: PaymentRepository) {
    /**
     * Forwards the distribution request unchanged to getPaymentDistrib.
     */
    suspend fun execute(token: String, request: Payment.DistribRequest) = repository.getPaymentDistrib(token, request)
}
