/*
 * Implements the counters repository on top of AtomApiService. Each method builds a request object
 * from its arguments, awaits one suspend service call and turns the success-or-failure response
 * into a DataResponseResult or DataListResponseResult. On success, the payload goes through mapper
 * extensions into domain entities. On failure, the error is cast to HttpException and its status
 * code and message are copied into the result, with showBaseError() as the fallback when that step
 * throws. The class keeps no state between calls besides the injected service, and it passes the
 * token unchanged to every service call.
 */
package ru.mirefen.mobile.appatomnew.data.repository

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.core.result.HttpException
import ru.mirefen.mobile.appatomnew.core.result.asFailure
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.core.result.isSuccess
import ru.mirefen.mobile.appatomnew.data.mapper.toCounterDataList
import ru.mirefen.mobile.appatomnew.data.mapper.toCounterValuePeriod
import ru.mirefen.mobile.appatomnew.data.mapper.toCountersPreCalculationData
import ru.mirefen.mobile.appatomnew.data.mapper.toRateDataItem
import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.model.Counter
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountNumberRequest
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData
import ru.mirefen.mobile.appatomnew.domain.entity.CounterValuePeriod
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData
import ru.mirefen.mobile.appatomnew.domain.entity.RateDataItem
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

/**
 * The service is the only dependency and is supplied through the injected constructor, so each
 * method is a stateless wrapper around one API call.
 */
class CountersRepositoryImpl @Inject constructor(private val service: AtomApiService) :
    CountersRepository {

    /**
     * Returns the counters and their reading period together as one Pair. For example, a response
     * with three counters and a period gives result true and Pair(three CounterData, mapped
     * period).
     */
    override suspend fun getCounters(token: String, lsNumber: String): DataResponseResult<Pair<List<CounterData>, CounterValuePeriod?>> {
        var result = DataResponseResult<Pair<List<CounterData>, CounterValuePeriod?>>()
        val requestParam = AccountNumberRequest(ls = lsNumber)
        val response = service.getCounters(token, requestParam)
        if (response.isSuccess()) {
            val resultData = response.asSuccess().value.data
            // If a successful body carries no data, nothing is written here, so result and data
            // keep whatever defaults DataResponseResult starts with.
            resultData?.let {
                val counterList = resultData.counters.toCounterDataList()
                // The Pair's second slot is declared nullable, so a missing or unmappable period
                // can still travel alongside a non-empty counter list.
                val counterPeriod = resultData.period.toCounterValuePeriod()
                val data: Pair<List<CounterData>, CounterValuePeriod?> =
                    Pair(counterList, counterPeriod)
                result.result = true
                result.data = data
            }
        } else {
            try {
                // The cast runs before any field is assigned, so a failure that is not an
                // HttpException leaves every field untouched until showBaseError() sets them.
                val errorResult = response.asFailure().error as HttpException
                result.result = false
                result.data = null
                result.errorCode = errorResult.statusCode
                result.errorText = errorResult.statusMessage
            } catch (e: Throwable) {
                result.showBaseError()
            }
        }
        return result
    }

    override suspend fun getCounterRatesHistory(
        token: String,
        accountId: String,
        counterId: String?,
        startDate: String,
        endDate: String
    ): DataListResponseResult<RateDataItem> {
        // This list variant reports through a success flag, not the result flag used by the
        // single-item results.
        val result = DataListResponseResult<RateDataItem>()
        val request = Counter.CounterPageRequest(accountId, counterId, startDate, endDate)
        val response = service.getCounterRatesHistory(token, request)
        // Success is set before the payload is inspected, so a successful call with null data
        // still reports success, with an empty mutable list.
        if (response.isSuccess()) {
            result.success = true
            val resultData = response.asSuccess().value.data
            result.data = resultData?.let {
                // Each DTO maps one-to-one onto a RateDataItem and order is kept. For example, two
                // history entries from the server become a list of two items in the same order.
                it.map { counterDto -> counterDto.toRateDataItem() }.toMutableList()
            } ?: mutableListOf()
        } else {
            try {
                val errorResult = response.asFailure().error as HttpException
                result.success = false
                // On an HTTP failure the list is replaced with an empty one instead of null,
                // matching the empty list the success path uses for missing data.
                result.data = ArrayList()
                result.errorCode = errorResult.statusCode
                result.errorText = errorResult.statusMessage
            } catch (e: Throwable) {
                result.showBaseError()
            }
        }
        return result
    }

    override suspend fun removeCounterValues(
        token: String,
        accountId: String,
        counterId: String,
        rateNumber: String,
        valueDate: String
    ): DataResponseResult<TextMessageDto> {
        // The request carries the counter, its tariff (passed in as rateNumber) and the reading
        // date that identify which stored value to delete.
        val result = DataResponseResult<TextMessageDto>()
        // The accountId argument goes into the ls field of the request.
        val request = Counter.CounterRateRequest(
            accountNumberId = accountId,
            counterId = counterId,
            counterTariff = rateNumber,
            date = valueDate
        )
        val response = service.removeCounterValues(token, request)
        if (response.isSuccess()) {
            result.result = true
            // Unlike the other methods, this stores the whole response body, not a data field
            // inside it, as the TextMessageDto.
            result.data = response.asSuccess().value
        } else {
            // A failure whose error is not an HttpException makes the cast throw, and the catch
            // then ends in showBaseError().
            try {
                val errorResult = response.asFailure().error as HttpException
                result.result = false
                result.data = null
                result.errorCode = errorResult.statusCode
                result.errorText = errorResult.statusMessage
            } catch (e: Throwable) {
                result.showBaseError()
            }
        }
        return result
    }

    /**
     * Asks the server to recalculate the account after a new reading and maps the answer into
     * CountersPreCalculationData.
     */
    override suspend fun calculateLsAfterNewValue(token: String, lsNumber: String): DataResponseResult<CountersPreCalculationData> {
        val result = DataResponseResult<CountersPreCalculationData>()
        val request = Counter.PreCalculationRequest(accountNumber = lsNumber)
        val response = service.calculateLsAfterNewValue(token, request)
        if (response.isSuccess()) {
            result.result = true
            val resultData = response.asSuccess().value.data
            // A successful response without data yields result true with data null, because the
            // safe call skips the mapper.
            result.data = resultData?.toCountersPreCalculationData()
        } else {
            try {
                val errorResult = response.asFailure().error as HttpException
                result.result = false
                result.data = null
                result.errorCode = errorResult.statusCode
                result.errorText = errorResult.statusMessage
            } catch (e: Throwable) {
                result.showBaseError()
            }
        }
        return result
    }

    override suspend fun addCounterValues(
        token: String,
        lsNumber: String,
        counterId: String,
        numberOfService: String,
        values: List<Counter.AddCounterValueData>,
        checkAvg: Int
    ): DataResponseResult<TextMessageDto> {
        val result = DataResponseResult<TextMessageDto>()
        // The lsNumber argument becomes ls, counterId becomes rowId, and checkAvg is forwarded
        // unchanged alongside the list of values.
        val request = Counter.AddCounterValueRequest(
            ls = lsNumber,
            rowId = counterId,
            numberOfService = numberOfService,
            counterValueData = values,
            checkAvg = checkAvg
        )
        val response = service.addCounterValues(token, request)
        if (response.isSuccess()) {
            result.result = true
            // Only the body's data field is kept, so a successful body without data gives result
            // true and data null.
            result.data = response.asSuccess().value.data
        } else {
            try {
                val errorResult = response.asFailure().error as HttpException
                result.result = false
                result.data = null
                result.errorCode = errorResult.statusCode
                result.errorText = errorResult.statusMessage
            } catch (e: Throwable) {
                result.showBaseError()
            }
        }
        return result
    }

    // The page index is accepted but not sent with the request.
    suspend fun addCounterValues(
        page: Int,
        token: String,
        lsNumber: String,
        counterId: String,
        numberOfService: String,
        values: List<Counter.AddCounterValueData>,
        totalPage: Int
    ): DataResponseResult<TextMessageDto> {
        // Apart from the unused page argument, this builds the same request and handles errors the
        // same way as the override above. totalPage is sent as CheckAvg.
        val result = DataResponseResult<TextMessageDto>()

        val request = Counter.AddCounterValueRequest(
            ls = lsNumber,
            rowId = counterId,
            numberOfService = numberOfService,
            counterValueData = values,
            checkAvg = totalPage
        )

        // This calls the same endpoint as the override, so the server receives identical requests
        // from both overloads whenever the values passed in match.
        val response = service.addCounterValues(token, request)

        if (response.isSuccess()) {
            result.result = true
            result.data = response.asSuccess().value.data
        } else {
            try {
                val errorResult = response.asFailure().error as HttpException
                result.result = false
                result.data = null
                result.errorCode = errorResult.statusCode
                result.errorText = errorResult.statusMessage
            } catch (e: Throwable) {
                result.showBaseError()
            }
        }

        // Because this overload has no override modifier, it is not part of CountersRepository and
        // can only be called through a CountersRepositoryImpl reference.
        return result
    }

}
