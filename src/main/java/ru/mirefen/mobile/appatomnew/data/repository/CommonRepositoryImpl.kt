/*
 * Turns the responses of AtomApiService into the DataListResponseResult and DataResponseResult
 * wrappers that the CommonRepository interface returns. Apart from getAgreement, each method makes
 * one service call, checks isSuccess on what comes back, and on success runs the payload through a
 * mapper extension. Failures are handled in three ways: some methods copy errorCode and errorText
 * from an HttpException, some set a fixed 500 and "error", and some only set the flag to false.
 * The class keeps no state besides the injected service, so its methods can be called in any
 * order.
 */
package ru.mirefen.mobile.appatomnew.data.repository

import android.util.Log
import ru.mirefen.mobile.appatomnew.Logger
import ru.mirefen.mobile.appatomnew.core.result.HttpException
import ru.mirefen.mobile.appatomnew.core.result.asFailure
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.core.result.isSuccess
import ru.mirefen.mobile.appatomnew.data.mapper.toBranchDataList
import ru.mirefen.mobile.appatomnew.data.mapper.toBranchScheduleContainer
import ru.mirefen.mobile.appatomnew.data.mapper.toFaqCategories
import ru.mirefen.mobile.appatomnew.data.mapper.toPollsDataList
import ru.mirefen.mobile.appatomnew.data.mapper.toRecordDateItems
import ru.mirefen.mobile.appatomnew.data.mapper.toRecordHistoryItem
import ru.mirefen.mobile.appatomnew.data.mapper.toRecordHistoryItems
import ru.mirefen.mobile.appatomnew.data.mapper.toRecordThemeItems
import ru.mirefen.mobile.appatomnew.data.mapper.toRecordTimeItems
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.models.WeatherDto
import ru.mirefen.mobile.appatomnew.data.models.toMapPoints
import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.RequestV2
import ru.mirefen.mobile.appatomnew.data.remote.model.Branch
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.Record
import ru.mirefen.mobile.appatomnew.domain.entity.*
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository
import javax.inject.Inject

/**
 * The injected service is the only dependency, and every method builds a fresh result object on
 * each call.
 */
class CommonRepositoryImpl @Inject constructor(
    private val apiService: AtomApiService
) : CommonRepository {

    /**
     * The code is wrapped in a RecordThemeRequest and sent with the session token; the outcome is
     * reported through success, data and, on failure, fixed error fields.
     */
    override suspend fun getRecordThemes(
        sessionToken: String, code: String
    ): DataListResponseResult<RecordThemeItem> {
        val apiCall = apiService.getRecordThemes(
            sessionToken, Record.RecordThemeRequest(code)
        )
        val result = DataListResponseResult<RecordThemeItem>()
        // In every method, asSuccess is reached only after isSuccess is true and asFailure only
        // after it is false.
        if (apiCall.isSuccess) {
            val data = apiCall.asSuccess().value.data
            result.success = true
            // A null payload list becomes an empty mutable list, so a successful result never
            // holds null data here.
            result.data = data?.toRecordThemeItems() ?: mutableListOf()
        } else {
            result.success = false
            result.data = mutableListOf()
            // These values are set whatever the real cause was, so a failed call always reads as
            // success=false, data=[], errorCode=500, errorText="error".
            result.errorCode = 500
            result.errorText = "error"
        }
        return result
    }

    /**
     * The service result is returned unchanged and is not wrapped, so its type is whatever the
     * service declares.
     */
    override suspend fun getAgreement() =
        apiService.getAgreement(RequestV2())

    /**
     * Sends code, id and time as an EditRecordRequest, and passes the payload's data through
     * without mapping.
     */
    override suspend fun editRecord(
        sessionToken: String,
        code: String,
        id: String,
        time: String
    ): DataResponseResult<TextMessageDto> {
        val apiCall = apiService.editRecord(
            sessionToken, Record.EditRecordRequest(code, id, time)
        )
        val result = DataResponseResult<TextMessageDto>()
        if (apiCall.isSuccess) {
            result.result = true
            result.data = (apiCall.asSuccess().value).data
        } else {
            try {
                // The cast throws if the failure is not an HttpException; the catch below then
                // hands the result to showBaseError instead of these fields.
                val error = apiCall.asFailure().error as HttpException
                result.result = false
                result.data = null
                // The server's statusCode and statusMessage reach the caller as they are, with no
                // fixed code substituted.
                result.errorCode = error.statusCode
                result.errorText = error.statusMessage
            } catch (e: Throwable) {
                result.showBaseError()
            }
        }
        return result
    }

    /**
     * The arguments go into GetTimeForRecordRequest in the order code, id, timestampFrom. On
     * failure only success and the empty list are set, and errorCode and errorText keep their
     * defaults.
     */
    override suspend fun getTimeForRecord(
        sessionToken: String,
        code: String,
        id: String,
        timestampFrom: String
    ): DataListResponseResult<RecordTimeItem> {
        val apiCall = apiService.getTimeForRecord(
            sessionToken,
            Record.GetTimeForRecordRequest(code, id, timestampFrom)
        )
        val result = DataListResponseResult<RecordTimeItem>()
        if (apiCall.isSuccess) {
            result.success = true
            val data = apiCall.asSuccess().value.data
            result.data = data?.toRecordTimeItems() ?: mutableListOf()
        } else {
            result.success = false
            result.data = mutableListOf()
        }
        return result
    }

    /**
     * Unlike the other mappers, toBranchScheduleContainer is applied to the whole response value
     * rather than to its data field. On failure only result is set to false.
     */
    override suspend fun getBranchWorkload(sessionToken: String, branchId: String): DataResponseResult<BranchScheduleContainer> {
        val apiCall = apiService.getBranchWorkload(
            sessionToken, Branch.BranchIdRequest(branchId)
        )
        val result = DataResponseResult<BranchScheduleContainer>()
        if (apiCall.isSuccess) {
            result.result = true
            result.data = apiCall.asSuccess().value.toBranchScheduleContainer()
        } else {
            result.result = false
        }
        return result
    }

    /**
     * The payload is ignored, and the Unit list wrapper carries the outcome only through its
     * success flag; data is never assigned.
     */
    override suspend fun deleteRecord(sessionToken: String, recordId: String): DataListResponseResult<Unit> {
        val apiCall = apiService.deleteRecord(
            sessionToken, Record.RemoveRecordRequest(recordId)
        )
        val result = DataListResponseResult<Unit>()
        if (apiCall.isSuccess) {
            result.success = true
        } else {
            result.success = false
        }
        return result
    }

    /**
     * The five strings go into RegisterRecordRequest in parameter order, so swapping arguments at
     * a call site changes what the server receives.
     */
    override suspend fun registerRecord(
        sessionToken: String,
        branchId: String,
        officeId: String,
        dateTime: String,
        timezone: String,
        feedbackType: String
    ): DataResponseResult<RecordHistoryItem> {
        val apiCall = apiService.registerRecord(
            sessionToken,
            Record.RegisterRecordRequest(branchId, officeId, dateTime, timezone, feedbackType)
        )
        val result = DataResponseResult<RecordHistoryItem>()
        if (apiCall.isSuccess) {
            result.result = true
            // The safe call means a success with no payload still gives result=true with null
            // data.
            result.data = (apiCall.asSuccess().value).data?.toRecordHistoryItem()
        } else {
            try {
                val error = apiCall.asFailure().error as HttpException
                result.result = false
                result.data = null
                result.errorCode = error.statusCode
                result.errorText = error.statusMessage
            } catch (e: Throwable) {
                result.showBaseError()
            }
        }

        return result
    }

    /**
     * accountId is passed to getWeatherToLS as a plain argument rather than in a request object.
     */
    override suspend fun getWeather(sessionToken: String, accountId: String): DataResponseResult<WeatherDto> {
        val apiCall = apiService.getWeatherToLS(sessionToken, accountId)
        val result = DataResponseResult<WeatherDto>()
        if (apiCall.isSuccess) {
            // The payload is logged under the tag "getWeather" before it is stored; asSuccess is
            // called once for the log and again for the assignment.
            Log.d("getWeather", (apiCall.asSuccess().value).data.toString())
            result.data = apiCall.asSuccess().value.data
        } else {
            try {
                val errorInfo = apiCall.asFailure().error as HttpException
                result.result = false
                result.data = null
                result.errorCode = errorInfo.statusCode
                result.errorText = errorInfo.statusMessage
            } catch (e: Throwable) {
                result.showBaseError()
            }
        }
        return result
    }

    override suspend fun getMapPoints(sessionToken: String): DataListResponseResult<MapPoint> {
        // The session token goes in the header, with a default request as the body.
        val apiCall =
            apiService.getMapPoints(sessionToken, RequestV2())
        // The list wrapper is filled with points mapped by toMapPoints, the one mapper here
        // imported from the models package.
        val result = DataListResponseResult<MapPoint>()
        if (apiCall.isSuccess) {
            val data = apiCall.asSuccess().value.data
            result.success = true
            result.data = data?.toMapPoints() ?: mutableListOf()
        } else {
            // The failure is logged through Logger under "error", and data is not reset in this
            // branch.
            Logger.log("error", apiCall.asFailure().toString())
            result.success = false
        }
        return result
    }

    /**
     * officeNumber goes to the service as a raw string, with no request object around it.
     */
    override suspend fun getBranchList(
        sessionToken: String, officeNumber: String
    ): DataListResponseResult<BranchData> {
        val apiCall = apiService.getBranchList(sessionToken, officeNumber)
        val result = DataListResponseResult<BranchData>()
        if (apiCall.isSuccess) {
            val data = apiCall.asSuccess().value.data
            result.success = true
            result.data = data?.toBranchDataList() ?: mutableListOf()
        } else {
            result.success = false
            result.data = mutableListOf()
        }
        return result
    }

    override suspend fun getBranches(): DataListResponseResult<BranchData> {
        // No token or arguments are sent, so the branch list does not depend on a session.
        val apiCall = apiService.getBranches()
        val result = DataListResponseResult<BranchData>()
        if (apiCall.isSuccess) {
            val data = apiCall.asSuccess().value.data
            result.success = true
            result.data = data?.toBranchDataList() ?: mutableListOf()
        } else {
            result.success = false
            result.data = mutableListOf()
        }
        return result
    }

    /**
     * The list depends on the session token alone.
     */
    override suspend fun getFaq(sessionToken: String): DataListResponseResult<FaqCategory> {
        // The categories are mapped by toFaqCategories, and failure gives an empty list with no
        // error code.
        val apiCall =
            apiService.getFaq(sessionToken)
        val result = DataListResponseResult<FaqCategory>()
        if (apiCall.isSuccess) {
            result.success = true
            val data = apiCall.asSuccess().value.data
            result.data = data?.toFaqCategories() ?: mutableListOf()
        } else {
            result.success = false
            result.data = mutableListOf()
        }
        return result
    }

    override suspend fun getPolls(sessionToken: String): DataListResponseResult<PollsData> {
        // Same shape as getFaq; the payload is mapped by toPollsDataList.
        val apiCall =
            apiService.getPolls(sessionToken)
        val result = DataListResponseResult<PollsData>()
        if (apiCall.isSuccess) {
            result.success = true
            val data = apiCall.asSuccess().value.data
            result.data = data?.toPollsDataList() ?: mutableListOf()
        } else {
            result.success = false
            result.data = mutableListOf()
        }
        return result
    }

    /**
     * accountId is passed raw. On failure the fixed 500 and "error" values are set, as in
     * getRecordThemes.
     */
    override suspend fun getRecordsList(
        sessionToken: String,
        accountId: String
    ): DataListResponseResult<RecordHistoryItem> {
        val apiCall =
            apiService.getRecordsList(sessionToken, accountId)
        val result = DataListResponseResult<RecordHistoryItem>()
        if (apiCall.isSuccess) {
            val data = apiCall.asSuccess().value.data
            result.success = true
            result.data = data?.toRecordHistoryItems() ?: mutableListOf()
        } else {
            result.success = false
            result.data = mutableListOf()
            result.errorCode = 500
            result.errorText = "error"
        }
        return result
    }

    /**
     * code and attachmentCode are wrapped in GetDateForRecordRequest in that order. A failure
     * leaves only success=false and an empty list.
     */
    override suspend fun getDateForRecord(
        sessionToken: String,
        code: String,
        attachmentCode: String
    ): DataListResponseResult<RecordDateItem> {
        val apiCall = apiService.getDateForRecord(
            sessionToken, Record.GetDateForRecordRequest(code, attachmentCode)
        )
        val result = DataListResponseResult<RecordDateItem>()
        if (apiCall.isSuccess) {
            result.success = true
            val data = apiCall.asSuccess().value.data
            // A null payload becomes an empty list, which on success looks the same as a server
            // reply with no available dates.
            result.data = data?.toRecordDateItems() ?: mutableListOf()
        } else {
            result.success = false
            result.data = mutableListOf()
        }
        return result
    }

}
