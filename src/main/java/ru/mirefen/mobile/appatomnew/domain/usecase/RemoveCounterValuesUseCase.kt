package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class RemoveCounterValuesUseCase @Inject constructor(
    private val countersRepository: CountersRepository
) {

    /**
     * The five values go to removeCounterValues in this order. No validation happens at this layer.
     */
    suspend fun removeCounterValues(
        token: String,
        accountNumber: String,
        counterId: String,
        rateNumber: String,
        valueDate: String,
    ) = countersRepository.removeCounterValues(
        token,
        accountNumber,
        counterId,
        rateNumber,
        valueDate,
    )
}
