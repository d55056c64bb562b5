package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class CalculatePrePaymentDataUseCase @Inject constructor(private val repository: CountersRepository) {
    /**
     * Returns whatever getCounterHistory yields; both ids pass through unchanged, in order.
     */
    suspend fun calculatePrePaymentData(id: String, counterId: String) = repository.getCounterHistory(id, counterId)
}
