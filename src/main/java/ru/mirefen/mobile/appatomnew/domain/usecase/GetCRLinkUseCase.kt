package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class GetCRLinkUseCase @Inject constructor(private val repository: PaymentRepository) {
    /**
     * The Payment.CRRequest is passed through exactly as the caller built it, together with token.
     */
    suspend fun getCRLink(token: String, request: Payment.CRRequest) = repository.getCRLink(token, request)
}
