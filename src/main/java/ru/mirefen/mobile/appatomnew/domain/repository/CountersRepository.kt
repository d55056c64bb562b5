/*
 * Declares the meter calls: reading the meters with the current entry period, sending and removing
 * readings, recalculating the account after a new reading, and fetching the reading history.
 * Single results come in DataResponseResult and lists in DataListResponseResult.
 */
package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.model.Counter
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData
import ru.mirefen.mobile.appatomnew.domain.entity.CounterValuePeriod
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData
import ru.mirefen.mobile.appatomnew.domain.entity.RateDataItem

interface CountersRepository {
    /**
     * Every call takes the session token first. getCounterRatesHistory accepts a null counterId
     * (the history of all meters), the others require one.
     */
    suspend fun getCounterRatesHistory(
        token: String,
        accountId: String,
        counterId: String?,
        startDate: String,
        endDate: String
    ): DataListResponseResult<RateDataItem>
    /**
     * The readings come as a list of AddCounterValueData, and checkAvg travels beside them as an
     * Int.
     */
    suspend fun addCounterValues(
        token: String,
        lsNumber: String,
        counterId: String,
        numberOfService: String,
        values: List<Counter.AddCounterValueData>,
        checkAvg: Int
    ): DataResponseResult<TextMessageDto>
    /**
     * Returns the meters and a nullable CounterValuePeriod in one Pair, so the list still arrives
     * when no period is set.
     */
    suspend fun getCounters(token: String, lsNumber: String): DataResponseResult<Pair<List<CounterData>, CounterValuePeriod?>>
    /**
     * One reading is picked out by account, meter, rate number and the date of the value together.
     */
    suspend fun removeCounterValues(
        token: String,
        accountId: String,
        counterId: String,
        rateNumber: String,
        valueDate: String
    ): DataResponseResult<TextMessageDto>
    suspend fun calculateLsAfterNewValue(token: String, lsNumber: String): DataResponseResult<CountersPreCalculationData>
}
