package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class RecurrentPaymentLinkUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    /**
     * The seven values reach createSubscription in exactly this order. All are String, so a swap
     * still compiles.
     */
    suspend fun getRecurrentPaymentLink(
        accountId: String,
        accountNumber: String,
        amount: String,
        phone: String,
        mail: String,
        serviceId: String,
        cronExp: String
    ) = paymentRepository.createSubscription(
        accountId,
        accountNumber,
        amount,
        phone,
        mail,
        serviceId,
        cronExp
    )
}
