/*
 * Requests a SberPay payment link: execute suspends on PaymentRepository.getSberPayLink with the
 * token and a Payment.SberPayRequest, and returns its result without mapping.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class GetSberPayLinkUseCase @Inject constructor(private val repository: PaymentRepository) {
    /**
     * Passes the SberPay request straight to getSberPayLink.
     */
    suspend fun execute(token: String, request: Payment.SberPayRequest) = repository.getSberPayLink(token, request)
}
