package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class AddCounterValuesUseCase @Inject constructor(
    private val repository: CountersRepository
) {
    /**
     * Passes every argument unchanged, in the same order, to pageCounterReadings; index and the
     * readings list are not checked here.
     */
    suspend fun addCounterValues(
        accountId: String,
        counterId: String,
        registrationDate: String,
        value: String,
        meterReadingsData: List<MeterReadingsData>,
        index: Int
    ) = repository.pageCounterReadings(accountId, counterId, registrationDate, value, meterReadingsData, index)
}
