package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class RemoveCounterValuesUseCase @Inject constructor(
    private val countersRepository: CountersRepository
) {

    /**
     * The five values go to checkMeterReading in this order. No validation happens at this layer.
     */
    suspend fun removeCounterValues(
        initValue: String?,
        counterType: String?,
        t1Value: String?,
        t2Value: String?,
        t3Value: String?,
    ) = countersRepository.checkMeterReading(
        initValue,
        counterType,
        t1Value,
        t2Value,
        t3Value,
    )
}
