/*
 * Declares the calls for branches, appointment records, map points, FAQ, polls, weather and the
 * agreement. The appointment calls share their keys: getDateForRecord and getTimeForRecord take
 * the same officeId and serviceId, and registerRecord takes those again together with the chosen
 * date and time. Most results are DataResponseResult or DataListResponseResult.
 */
package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.core.result.Result
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.models.WeatherDto
import ru.mirefen.mobile.appatomnew.data.models.WebLinkDto
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.*

/**
 * Branches, appointment records, map points, FAQ, polls, weather and the agreement. Every call
 * but getBranches and getAgreement takes the session token first; results are checked by their
 * result/success flag.
 */
interface CommonRepository {
    suspend fun getRecordThemes(token: String, officeId: String): DataListResponseResult<RecordThemeItem>
    // The only call here that wraps a DataResponse in the core Result type instead of returning
    // DataResponseResult.
    suspend fun getAgreement(): Result<DataResponse<WebLinkDto>>
    // Moves an existing record, picked by id, to a new date and time, and answers with a
    // TextMessageDto.
    suspend fun editRecord(token: String, date: String, id: String, time: String): DataResponseResult<TextMessageDto>
    suspend fun getTimeForRecord(token: String, officeId: String, serviceId: String, date: String): DataListResponseResult<RecordTimeItem>
    suspend fun getBranchWorkload(token: String, officeId: String): DataResponseResult<BranchScheduleContainer>
    // Returns a list result of Unit, so only its success flag and error fields carry meaning.
    suspend fun deleteRecord(token: String, id: String): DataListResponseResult<Unit>
    // Takes serviceName as well as serviceId and returns the created RecordHistoryItem.
    suspend fun registerRecord(
        token: String,
        officeId: String,
        date: String,
        time: String,
        serviceName: String,
        serviceId: String
    ): DataResponseResult<RecordHistoryItem>

    suspend fun getWeather(token: String, ls: String): DataResponseResult<WeatherDto>
    suspend fun getMapPoints(token: String): DataListResponseResult<MapPoint>
    suspend fun getBranchList(token: String, ls: String): DataListResponseResult<BranchData>

    /**
     * Needs no token: the support form without login lists the branches with it.
     */
    suspend fun getBranches(): DataListResponseResult<BranchData>
    suspend fun getFaq(token: String): DataListResponseResult<FaqCategory>
    suspend fun getPolls(token: String): DataListResponseResult<PollsData>
    suspend fun getRecordsList(token: String, branchId: String): DataListResponseResult<RecordHistoryItem>
    // Gives the dates for an office and service; getTimeForRecord then needs one of those dates as
    // well.
    suspend fun getDateForRecord(token: String, officeId: String, serviceId: String): DataListResponseResult<RecordDateItem>
}
