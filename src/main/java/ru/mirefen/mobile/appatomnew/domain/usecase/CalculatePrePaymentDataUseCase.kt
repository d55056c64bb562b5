package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class CalculatePrePaymentDataUseCase @Inject constructor(private val repository: CountersRepository) {
    /**
     * Returns whatever calculateLsAfterNewValue yields; token and account pass through unchanged, in order.
     */
    suspend fun calculatePrePaymentData(token: String, ls: String) = repository.calculateLsAfterNewValue(token, ls)
}
