/*
 * Converts the remote API's Result-wrapped responses into the domain's DataResponseResult and
 * DataListResponseResult types, covering accounts, profile, reports, notifications, push tokens
 * and support. Most methods make one call on service, or on detailsService for account details,
 * and then branch on isSuccess. On success the body goes through the data.mapper extensions. On
 * failure, the status code and message of an HttpException become errorCode and errorText.
 * Failures that are not an HttpException are handled differently from method to method: some use a
 * fixed 500 text, some call showBaseError, and some leave the codes null. The only state is the
 * injected dependencies, and listAccounts is the only reader of accountsModel.
 */
package ru.mirefen.mobile.appatomnew.data.repository

import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Named
import ru.mirefen.mobile.appatomnew.Logger
import ru.mirefen.mobile.appatomnew.core.result.HttpException
import ru.mirefen.mobile.appatomnew.core.result.Result
import ru.mirefen.mobile.appatomnew.core.result.asFailure
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.core.result.isSuccess
import ru.mirefen.mobile.appatomnew.core.result.map
import ru.mirefen.mobile.appatomnew.data.mapper.addExtras
import ru.mirefen.mobile.appatomnew.data.mapper.toAccountData
import ru.mirefen.mobile.appatomnew.data.mapper.toAccountListItem
import ru.mirefen.mobile.appatomnew.data.mapper.toAccountPersonalisation
import ru.mirefen.mobile.appatomnew.data.mapper.toAccountService
import ru.mirefen.mobile.appatomnew.data.mapper.toIssue
import ru.mirefen.mobile.appatomnew.data.mapper.toNotificationData
import ru.mirefen.mobile.appatomnew.data.mapper.toProfile
import ru.mirefen.mobile.appatomnew.data.mapper.toQuestionTheme
import ru.mirefen.mobile.appatomnew.data.mapper.toReceiptDateItems
import ru.mirefen.mobile.appatomnew.data.mapper.toUrlData
import ru.mirefen.mobile.appatomnew.data.models.EmailChangeRequest
import ru.mirefen.mobile.appatomnew.data.models.PasswordChangeRequest
import ru.mirefen.mobile.appatomnew.data.models.PhoneChangeRequest
import ru.mirefen.mobile.appatomnew.data.models.PhoneConfirmRequest
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.RequestV2
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.Receipt
import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.data.remote.model.toInvoiceMethod
import ru.mirefen.mobile.appatomnew.data.remote.model.toInvoiceStatus
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountNumberRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountPersonalisation
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountPushToken
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.EditAccountNameRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.LsDateRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.LsStartEndDateRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.NotificationStatusRequest
import ru.mirefen.mobile.appatomnew.domain.entity.*
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

class AccountRepositoryImpl @Inject constructor(
    private val service: AtomApiService,
    @Named("") private val detailsService: AtomApiService,
    private val accountsModel: AccountsModel,
) : AccountRepository {

    /**
     * Fetches the services for account ls and maps each entry with toAccountService. Unlike most
     * methods here, it does not override an AccountRepository member.
     */
    suspend fun getAccountServices(
        token: String,
        ls: String,
    ): DataListResponseResult<AccountService> {
        val response = service.getAccountServices(token, ls)
        // There are three outcomes. Success returns the mapped list, or an empty list when the
        // body's data is null. An HttpException failure copies its status code and message. Any
        // other failure becomes code 500 with a fixed retry text.
        return if (response.isSuccess) {
            DataListResponseResult(
                success = true,
                data = response.asSuccess().value.data?.map { it.toAccountService() } ?: arrayListOf(),
            )
        } else if (response.asFailure().error is HttpException) {
            val error = response.asFailure().error as HttpException
            DataListResponseResult(
                success = false,
                data = arrayListOf(),
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        } else {
            DataListResponseResult(
                success = false,
                data = arrayListOf(),
                errorCode = 500,
                errorText = "Пожалуйста, попробуйте позднее",
            )
        }
    }

    /**
     * Sends ls twice: once as a direct argument and once inside AvailableReceiptsRequest.
     * toReceiptDateItems converts the whole data object into date items, and null data yields an
     * empty list.
     */
    override suspend fun getAvailableReceipts(token: String, ls: String): DataListResponseResult<ReceiptDateItem> {
        val response = service.getAvailableReceipts(token, ls, Receipt.AvailableReceiptsRequest(ls))
        return if (response.isSuccess) {
            DataListResponseResult(
                success = true,
                data = response.asSuccess().value.data?.toReceiptDateItems() ?: arrayListOf(),
            )
        } else {
            // The failure is cast straight to HttpException. There is no try/catch here, so the
            // result's error fields come only from the HTTP status.
            val error = response.asFailure().error as HttpException
            DataListResponseResult(
                success = false,
                data = arrayListOf(),
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }

    /**
     * Delegates to accountsModel, so it needs no token and makes no request.
     */
    override fun listAccounts() = accountsModel.accounts()

    override suspend fun getIssues(token: String, ls: String): DataListResponseResult<Issue> {
        // The account number travels in an AccountNumberRequest body rather than as a separate
        // argument. Each issue is mapped with toIssue.
        val response = service.getIssues(token, AccountNumberRequest(ls))
        return if (response.isSuccess) {
            DataListResponseResult(
                success = true,
                data = response.asSuccess().value.data?.map { it.toIssue() } ?: arrayListOf(),
            )
        } else {
            val error = response.asFailure().error as HttpException
            DataListResponseResult(
                success = false,
                data = arrayListOf(),
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }

    /**
     * This variant calls the API without a token. The request is an empty RequestV2 envelope.
     */
    override suspend fun getSupportQuestionsNoAuth(): DataListResponseResult<QuestionTheme> {
        val response = service.getSupportQuestionsNoAuth(RequestV2())
        return if (response.isSuccess) {
            // themes is used without a null check, unlike data in getSupportQuestions.
            val themes = response.asSuccess().value.themes
            val list = mutableListOf<QuestionTheme>()

            // With several themes a placeholder entry goes first
            if (themes.size > 1) {
                // The placeholder uses id "-1" so that callers can tell it apart from a real
                // theme. Examples: 3 themes give 4 entries with the placeholder first, 1 theme
                // gives just that theme, and 0 themes give an empty list.
                list.add(QuestionTheme("-1", "Выберите тему обращения"))
            }
            list.addAll(themes.map { it.toQuestionTheme() })

            DataListResponseResult(
                success = true,
                data = list,
            )
        } else {
            // A failure carries no errorCode or errorText, whatever the cause.
            DataListResponseResult(
                success = false,
                data = arrayListOf(),
            )
        }
    }

    /**
     * A success ignores the response body and reports only result = true with no data.
     */
    override suspend fun changeEmail(token: String, oldEmail: String, newEmail: String): DataResponseResult<Unit?> = run {
        val response = service.changeProfileEmail(token, EmailChangeRequest(oldEmail, newEmail))

        if (response.isSuccess) {
            DataResponseResult(result = true)
        } else {
            // The cast throws ClassCastException for any failure that is not an HttpException. The
            // catch then builds a plain failed result and calls showBaseError on it.
            try {
                val error: HttpException = response.asFailure().error as HttpException
                DataResponseResult<Unit?>(
                    result = false,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                DataResponseResult<Unit?>(
                    result = false,
                ).also { it.showBaseError() }
            }
        }
    }

    /**
     * Removes the device's push token from the server. A success returns no data.
     */
    override suspend fun deleteFCM(token: String, fcmToken: String): DataListResponseResult<String> = run {
        val response = service.deviceDeleteFCMToken(token, AccountPushToken(fcmToken))

        if (response.isSuccess) {
            DataListResponseResult(success = true)
        } else {
            // Unlike updateFCM, which uses as?, this uses a hard cast and has no catch around it.
            val error =
                response.asFailure().error as HttpException
            DataListResponseResult(
                success = false,
                data = arrayListOf(),
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }

    /**
     * Requests a phone change with a code and wraps the server's message in TextMessageDto.
     */
    override suspend fun changePhone(token: String, phone: String, code: String): DataResponseResult<TextMessageDto?> = run {
        val response = service.changeProfilePhone(token, PhoneChangeRequest(phone, code))

        if (response.isSuccess) {
            // The success body must carry a message. The !! assertion throws NullPointerException
            // when message is null, and that exception leaves this method because it sits outside
            // the try.
            DataResponseResult(result = true, data = TextMessageDto(response.asSuccess().value.message!!))
        } else {
            try {
                val error: HttpException = response.asFailure().error as HttpException
                DataResponseResult<TextMessageDto?>(
                    result = false,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                // Unlike changeEmail, this fallback sets no fields explicitly. result, data and
                // the error fields keep their constructor defaults before showBaseError is called.
                DataResponseResult<TextMessageDto?>().also { it.showBaseError() }
            }
        }
    }

    override suspend fun editAccountName(token: String, ls: String, name: String): DataResponseResult<AccountName?> =
        run {
            // As in getAvailableReceipts, ls is sent both as its own argument and inside the
            // request body, here together with the new name.
            val response = service.editAccountName(token, ls, EditAccountNameRequest(ls, name))
            if (response.isSuccess) {
                // A missing data object or a missing lsName both become an empty string. Callers
                // therefore get AccountName("") rather than a null name.
                val responseLsName = response.asSuccess().value.data?.lsName
                    ?: ""
                DataResponseResult(result = true, data = AccountName(responseLsName))
            } else {
                try {
                    val error: HttpException = response.asFailure().error as HttpException
                    DataResponseResult<AccountName?>(
                        result = false,
                        errorCode = error.statusCode,
                        errorText = error.statusMessage,
                    )
                } catch (e: Throwable) {
                    DataResponseResult<AccountName?>().also { it.showBaseError() }
                }
            }
        }

    override suspend fun getUserNotification(
        token: String,
        ls: String,
    ): DataListResponseResult<NotificationData> {
        // The response is mapped only when it succeeds and its data list is non-empty.
        val dto = service.getUserNotification(token, AccountNumberRequest(ls))
        // An empty list, a null list and a failed call all lead to the same default
        // DataListResponseResult(). Callers cannot tell "no notifications" apart from an error.
        return if (dto.isSuccess && (dto.asSuccess().value.data?.isNotEmpty() == true)) {
            // orEmpty is there only to satisfy nullability. The guard above has already ensured
            // that data is non-empty.
            val data = dto.asSuccess().value.data.orEmpty().map { it.toNotificationData() }
            DataListResponseResult(success = true, data = data)
        } else {
            DataListResponseResult()
        }
    }

    /**
     * Sends the current push token so the server can replace the stored one. A success returns no
     * data.
     */
    override suspend fun updateFCM(token: String, fcmToken: String): DataListResponseResult<String> = run {
        val response = service.deviceUpdateFCMToken(token, AccountPushToken(fcmToken))

        if (response.isSuccess) {
            DataListResponseResult(success = true)
        } else {
            val error =
                response.asFailure().error as? HttpException
            if (error != null) {
                DataListResponseResult(
                    success = false,
                    data = arrayListOf(),
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } else {
                DataListResponseResult<String>().also { it.showBaseError() }
            }
        }
    }

    /**
     * Confirms the phone change begun by changePhone, sending the same phone and code fields. On
     * success the body's message must be non-null because of the !!.
     */
    override suspend fun confirmChangePhone(token: String, phone: String, code: String): DataResponseResult<TextMessageDto?> = run {
        val response = service.confirmProfilePhone(token, PhoneConfirmRequest(phone, code))

        if (response.isSuccess) {
            DataResponseResult(result = true, data = TextMessageDto(response.asSuccess().value.message!!))
        } else {
            try {
                val error = response.asFailure().error as HttpException
                DataResponseResult<TextMessageDto?>(
                    result = false,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                DataResponseResult<TextMessageDto?>(
                    result = false,
                ).also { it.showBaseError() }
            }
        }
    }

    override suspend fun getAccountDetails(token: String, ls: String): DataResponseResult<AccountData?> {
        // The call is made before runCatching, so an exception thrown by the call itself is not
        // turned into the fallback below. Only the mapping and branching are covered.
        val response = detailsService.getAccountDetails(token, ls, AccountNumberRequest(ls))
        return runCatching {
            if (response.isSuccess) {
                // toAccountData returns null when data is null. In that case addExtras is skipped
                // through the safe call and the result carries null data.
                val account = response.asSuccess().value.data?.toAccountData()
                account?.addExtras()
                DataResponseResult<AccountData?>(
                    result = response.asSuccess().value.result,
                    data = account,
                )
            } else {
                // Every failure is logged before it is classified.
                Logger.log("asFailure", response.asFailure().error.toString())
                if (response.asFailure().error is HttpException) {
                    val error = response.asFailure().error as HttpException
                    DataResponseResult<AccountData?>(
                        result = false,
                        data = null,
                        httpStatusCode = error.statusCode,
                        errorCode = error.statusCode,
                        errorText = error.statusMessage,
                    )
                } else {
                    DataResponseResult<AccountData?>(
                        result = false,
                        data = null,
                        errorCode = 500,
                        errorText = "Пожалуйста, попробуйте позднее.",
                    )
                }
            }
        }.getOrElse {
            DataResponseResult<AccountData?>(
                result = false,
                data = null,
                errorCode = 500,
                errorText = "Пожалуйста, попробуйте позднее.",
            )
        }
    }

    /**
     * Changes the password and returns the server's message. A null message on success throws
     * because of the !!.
     */
    override suspend fun changePassword(token: String, oldPassword: String, newPassword: String): DataResponseResult<TextMessageDto?> = run {
        val response = service.changeProfilePassword(token, PasswordChangeRequest(oldPassword, newPassword))

        if (response.isSuccess) {
            DataResponseResult(result = true, data = TextMessageDto(response.asSuccess().value.message!!))
        } else {
            try {
                val error: HttpException = response.asFailure().error as HttpException
                DataResponseResult<TextMessageDto?>(
                    result = false,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                // A failure that is not an HttpException gives result = false with no codes, after
                // which showBaseError is called.
                DataResponseResult<TextMessageDto?>(
                    result = false,
                ).also { it.showBaseError() }
            }
        }
    }

    /**
     * Only the success or failure outcome of the promo call is reported. A success builds an
     * empty-argument result and passes nothing from the body through.
     */
    override suspend fun getPromo(token: String): DataListResponseResult<String> = run {
        val response = service.getUrlFromPromo(token)

        if (response.isSuccess) {
            DataListResponseResult(success = true)
        } else {
            // As in updateFCM, a safe cast sends non-HTTP failures to showBaseError instead of
            // throwing.
            val error =
                response.asFailure().error as? HttpException
            if (error != null) {
                DataListResponseResult(
                    success = false,
                    data = arrayListOf(),
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } else {
                DataListResponseResult<String>().also { it.showBaseError() }
            }
        }
    }

    /**
     * Stores how invoices are delivered for account ls. The email and both box statuses are
     * forwarded unchanged in InvoiceMethodRequest.
     */
    override suspend fun setInvoiceMethod(
        token: String,
        ls: String,
        email: String,
        boxStatus1: String,
        boxStatus2: String,
    ): DataResponseResult<InvoiceMethod?> = run {
        val response =
            service.setInvoiceMethod(token, Receipt.InvoiceMethodRequest(ls, email, boxStatus1, boxStatus2))

        if (response.isSuccess) {
            // toInvoiceMethod maps the whole response value, not a nested data field.
            DataResponseResult(result = true, data = response.asSuccess().value.toInvoiceMethod())
        } else {
            try {
                val error = response.asFailure().error as HttpException
                DataResponseResult<InvoiceMethod?>(
                    result = false,
                    data = null,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                DataResponseResult<InvoiceMethod?>(
                    result = false,
                    data = null,
                ).also { it.showBaseError() }
            }
        }
    }

    /**
     * Deletes the user behind the token. On success the body's data is passed on untyped as Any?,
     * without mapping.
     */
    override suspend fun deleteUser(token: String): DataResponseResult<Any?> = run {
        val response = service.deleteUser(token, RequestV2())
        if (response.isSuccess) {
            DataResponseResult<Any?>(
                result = true,
                data = response.asSuccess().value.data,
            )
        } else {
            try {
                val error = response.asFailure().error as HttpException
                DataResponseResult<Any?>(
                    result = false,
                    data = null,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                DataResponseResult<Any?>(
                    result = false,
                    data = null,
                ).also { it.showBaseError() }
            }
        }
    }

    /**
     * Checks the status of one notification identified by ls and stackId.
     */
    override suspend fun checkNotificationStatus(token: String, ls: String, stackId: String): DataResponseResult<Unit?> {
        val response = service.checkNotificationStatus(token, NotificationStatusRequest(ls, stackId))

        val result = if (response.isSuccess) {
            // The success result mirrors the body's result flag, so the server can still report
            // false here.
            DataResponseResult<Unit?>(result = response.asSuccess().value.result)
        } else {
            try {
                val error = response.asFailure().error as HttpException
                DataResponseResult<Unit?>(
                    result = false,
                    data = null,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                DataResponseResult<Unit?>(
                    result = false,
                    data = null,
                ).also { it.showBaseError() }
            }
        }
        // The log runs after the result is built, for both outcomes.
        Logger.log("checkNotificationStatus", response.toString())
        return result
    }

    override suspend fun userProfileExtraSet(
        token: String,
        data: AccountPersonalisationData,
    ): DataResponseResult<AccountPersonalisationData?> {
        // Every boolean flag is sent as an integer, 1 for true and 0 for false. For example,
        // hasRecord = true and promo = false are sent as hasRecord = 1 and promo = 0.
        // noElectricity maps onto the lowercase noelectricity parameter.
        val response = service.userExtraSet(
            token,
            AccountPersonalisation(
                hasRecord = if (data.hasRecord) 1 else 0,
                hasGraph = if (data.hasGraph) 1 else 0,
                hasPoll = if (data.hasPoll) 1 else 0,
                hasFaq = if (data.hasFaq) 1 else 0,
                promo = if (data.promo) 1 else 0,
                noelectricity = if (data.noElectricity) 1 else 0,
                hasDocs = if (data.hasDocs) 1 else 0,
                hasPoints = if (data.hasPoints) 1 else 0,
            ),
        )

        val result = if (response.isSuccess) {
            DataResponseResult<AccountPersonalisationData?>(
                result = response.asSuccess().value.result,
                data = response.asSuccess().value.data?.toAccountPersonalisation(),
            )
        } else {
            try {
                val error = response.asFailure().error as HttpException
                DataResponseResult<AccountPersonalisationData?>(
                    result = false,
                    data = null,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                DataResponseResult<AccountPersonalisationData?>(
                    result = false,
                    data = null,
                ).also { it.showBaseError() }
            }
        }
        // This uses the same log tag as checkNotificationStatus, so entries from the two methods
        // share that tag.
        Logger.log("checkNotificationStatus", response.toString())
        return result
    }

    override suspend fun getReportConsumerCard(token: String, ls: String, from: String, to: String): DataResponseResult<UrlData?> {
        // from and to are passed through unchanged in LsStartEndDateRequest, with no format check
        // here.
        val response = service.getReportConsumerCard(token, LsStartEndDateRequest(ls, from, to))
        return if (response.isSuccess) {
            DataResponseResult(
                result = true,
                data = response.asSuccess().value.toUrlData(),
            )
        } else {
            val error = response.asFailure().error as HttpException
            DataResponseResult<UrlData?>(
                result = false,
                data = null,
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }

    /**
     * Loads the user's account list. It is one of the few methods that copies the body's own
     * errorCode and errorText even when the HTTP call succeeded.
     */
    override suspend fun getAccountsList(token: String): DataListResponseResult<AccountListItem> {
        val response = service.getAccounts(token, RequestV2())
        if (response.isSuccess) {
            val value = response.asSuccess().value
            // success needs both a true result flag and a non-null data list. For example, result
            // = true with data = null gives success = false and an empty list.
            val result = value.result == true && value.data != null
            val data = value.data?.map { it.toAccountListItem() } ?: arrayListOf()
            return DataListResponseResult(
                success = result,
                data = data,
                errorCode = value.errorCode,
                errorText = value.errorText,
            )
        } else {
            // A safe cast, so a non-HTTP failure gives success = false with null codes and null
            // text rather than an exception.
            val error = response.asFailure().error as? HttpException
            // httpStatusCode and errorCode both hold the same HTTP status.
            val httpStatusCode = error?.statusCode
            val errorCode = error?.statusCode
            val errorText = error?.statusMessage

            return DataListResponseResult(
                success = false,
                errorCode = errorCode,
                errorText = errorText,
                httpStatusCode = httpStatusCode,
            )
        }
    }

    /**
     * Builds a report for account ls over the from-to range. Apart from the API call it mirrors
     * getReportConsumerCard, and the report comes back as UrlData.
     */
    override suspend fun getReportLs(
        token: String,
        ls: String,
        from: String,
        to: String,
    ): DataResponseResult<UrlData?> {
        val response =
            service.getReportLs(token, LsStartEndDateRequest(ls, from, to))
        return if (response.isSuccess) {
            DataResponseResult(
                result = true,
                data = response.asSuccess().value.toUrlData(),
            )
        } else {
            val error = response.asFailure().error as HttpException
            DataResponseResult<UrlData?>(
                result = false,
                data = null,
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }

    /**
     * Reads the stored personalisation flags. It shares the result building with
     * userProfileExtraSet but sends only an empty RequestV2.
     */
    override suspend fun userProfileExtraGet(token: String): DataResponseResult<AccountPersonalisationData?> {
        val response = service.userExtraGet(token, RequestV2())
        val result = if (response.isSuccess) {
            DataResponseResult<AccountPersonalisationData?>(
                result = response.asSuccess().value.result,
                data = response.asSuccess().value.data?.toAccountPersonalisation(),
            )
        } else {
            try {
                val error = response.asFailure().error as HttpException
                DataResponseResult<AccountPersonalisationData?>(
                    result = false,
                    data = null,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                DataResponseResult<AccountPersonalisationData?>(
                    result = false,
                    data = null,
                ).also { it.showBaseError() }
            }
        }
        // This also logs under the checkNotificationStatus tag.
        Logger.log("checkNotificationStatus", response.toString())
        return result
    }

    override suspend fun changeAccount(
        token: String,
        ls: String,
    ): DataResponseResult<Unit?> {
        // Switches the server-side current account to ls. Nothing is read from the body.
        val response = service.changeAccount(token, AccountNumberRequest(ls))
        Logger.log("response", response.toString())
        // Only isSuccess is reported. A failure carries no code or text, and no showBaseError call
        // is made.
        return DataResponseResult<Unit?>(
            result = response.isSuccess,
        )
    }

    override suspend fun getIssueFile(token: String, isReply: Boolean, id: String): DataResponseResult<String?> {
        // isReply selects the path segment for the file: "replyfile" for a reply attachment,
        // "file" otherwise.
        val type = if (isReply) "replyfile" else "file"
        val response = service.getFileUrl(token, type, id)
        return if (response.isSuccess) {
            // On success data is the body's link. It is null when the body has no data.
            DataResponseResult(
                result = true,
                data = response.asSuccess().value.data?.link,
            )
        } else {
            // The first cast throws for any failure that is not an HttpException. The fallback
            // then uses a timeout's message as the text.
            try {
                val error = response.asFailure().error as HttpException
                DataResponseResult<String?>(
                    result = false,
                    data = null,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Exception) {
                val error = response.asFailure().error as? SocketTimeoutException
                // errorCode is always 500 in this branch. errorText is null for any failure that
                // is neither an HttpException nor a SocketTimeoutException.
                DataResponseResult<String?>(
                    result = false,
                    data = null,
                    errorCode = 500,
                    errorText = error?.message,
                )
            }
        }
    }

    /**
     * Requests the receipt document for a single date rather than a range, using LsDateRequest.
     */
    override suspend fun getReportReceipt(token: String, ls: String, date: String): DataResponseResult<UrlData?> {
        val response = service.getReportReceipt(token, LsDateRequest(ls, date))
        if (response.isSuccess) {
            return DataResponseResult(result = true, data = response.asSuccess().value.toUrlData())
        } else {
            val error = response.asFailure().error as HttpException
            return DataResponseResult(
                result = false,
                data = null,
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }

    /**
     * Account ls is passed directly, without a request object. toInvoiceStatus maps the whole
     * response value.
     */
    override suspend fun getInvoiceStatus(token: String, ls: String): DataResponseResult<InvoiceStatus?> {
        val response = service.getInvoiceStatus(token, ls)
        if (response.isSuccess) {
            return DataResponseResult(result = true, data = response.asSuccess().value.toInvoiceStatus())
        } else {
            val error = response.asFailure().error as HttpException
            return DataResponseResult(
                result = false,
                data = null,
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }

    /**
     * The profile result copies the body's result flag. data is null when the body has no data.
     */
    override suspend fun getProfile(token: String): DataResponseResult<Profile?> {
        val response = service.getProfile(token)
        if (response.isSuccess) {
            return DataResponseResult(
                result = response.asSuccess().value.result,
                data = response.asSuccess().value.data?.toProfile(),
            )
        } else {
            return try {
                val error = response.asFailure().error as HttpException
                DataResponseResult(
                    result = false,
                    data = null,
                    errorCode = error.statusCode,
                    errorText = error.statusMessage,
                )
            } catch (e: Throwable) {
                // Only data is set explicitly, so result and the error fields keep their
                // constructor defaults before showBaseError is called.
                DataResponseResult<Profile?>(
                    data = null,
                ).also { it.showBaseError() }
            }
        }
    }

    override suspend fun participateInPromo(token: String): Result<Unit> {
        // map with an empty lambda turns the success value into Unit. Callers therefore learn only
        // whether the call succeeded.
        return service.participateInPromo(token).map { }
    }

    /**
     * Unlike getSupportQuestionsNoAuth, this is an authenticated call that also sends tel, and it
     * tolerates null data.
     */
    override suspend fun getSupportQuestions(token: String, tel: String): DataListResponseResult<QuestionTheme> {
        val response = service.getSupportQuestions(token, tel)
        if (response.isSuccess) {
            val data = response.asSuccess().value.data
            // Placeholder entry shown first when several themes exist
            val firstDummy = QuestionTheme(
                "-1",
                "Выберите тему обращения",
            )
            val list = mutableListOf<QuestionTheme>()

            // Null data gives a successful result with an empty list, and no placeholder is added.
            if (data != null) {
                // The placeholder is added only for two or more themes. For example, 2 themes give
                // 3 entries and 1 theme gives 1.
                if (data.size > 1) {
                    list.add(firstDummy)
                }
                list.addAll(data.map { it.toQuestionTheme() })
            }

            return DataListResponseResult(
                success = true,
                data = list,
            )
        } else {
            val error = response.asFailure().error as HttpException
            return DataListResponseResult(
                success = false,
                data = arrayListOf(),
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }

    override suspend fun sendSupportFeedback(
        token: String,
        request: Support.SupportFeedbackRequest,
    ): DataResponseResult<String?> {
        // The feedback request object is passed through as built by the caller.
        val response = service.sendSupportFeedback(token, request)
        if (response.isSuccess) {
            // On success data is the server's message, which may be null. On failure data is an
            // empty string, so callers should check result rather than data.
            return DataResponseResult(result = true, data = response.asSuccess().value.message)
        } else {
            val error = response.asFailure().error as HttpException
            return DataResponseResult(
                result = false,
                data = "",
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }

    /**
     * The same flow as sendSupportFeedback without a token, using SupportFeedbackNoAuthRequest.
     * Its failure also sets data to an empty string.
     */
    override suspend fun sendSupportFeedbackWithoutAuth(request: Support.SupportFeedbackNoAuthRequest): DataResponseResult<String?> {
        val response = service.sendSupportFeedbackWithoutAuth(request)
        if (response.isSuccess) {
            return DataResponseResult(result = true, data = response.asSuccess().value.message)
        } else {
            val error = response.asFailure().error as HttpException
            return DataResponseResult(
                result = false,
                data = "",
                errorCode = error.statusCode,
                errorText = error.statusMessage,
            )
        }
    }
}
