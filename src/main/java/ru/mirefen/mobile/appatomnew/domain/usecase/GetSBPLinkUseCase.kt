/*
 * Requests an SBP payment link by suspending on PaymentRepository.getSBPLink with the caller's
 * token and Payment.SBPRequest, returning its result as is.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class GetSBPLinkUseCase @Inject constructor(private val repository: PaymentRepository) {
    /**
     * Passes the SBP request straight to getSBPLink.
     */
    suspend fun execute(token: String, request: Payment.SBPRequest) = repository.getSBPLink(token, request)
}
