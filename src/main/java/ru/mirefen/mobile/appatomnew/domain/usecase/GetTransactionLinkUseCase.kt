package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class GetTransactionLinkUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {

    /**
     * Forwards amount, cardId and account unchanged and in this order to confirmPayment.
     */
    suspend fun getTransactionLink(
        amount: String,
        cardId: String,
        account: String,
    ) = paymentRepository.confirmPayment(amount, cardId, account)
}
