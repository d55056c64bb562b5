package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class GetCounterRatesHistoryUseCase @Inject constructor(private val repository: CountersRepository) {
    /**
     * All five strings reach submitMeterReading positionally, and jsonObjectForCalculate is passed
     * on as text without being parsed here.
     */
    suspend fun getCounterRatesHistory(
        id1: String,
        id2: String,
        jsonObjectForCalculate: String,
        serialNumber: String,
        type: String
    ) = repository.submitMeterReading(id1, id2, jsonObjectForCalculate, serialNumber, type)
}
