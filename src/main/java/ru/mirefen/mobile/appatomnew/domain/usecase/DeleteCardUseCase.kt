/*
 * Passes id, paymentId and lastName positionally to the payment repository's cancelPayment and
 * returns whatever that call yields.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository

class DeleteCardUseCase @Inject constructor(private val repository: PaymentRepository) {
    suspend fun deleteCard(id: String, paymentId: String, lastName: String) = repository.cancelPayment(id, paymentId, lastName)
}
