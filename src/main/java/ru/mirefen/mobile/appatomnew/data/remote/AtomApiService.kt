/*
 * Declares a backend's HTTP endpoints as a Retrofit interface; Retrofit builds the implementation
 * and turns each annotated suspend method into one request whose route is the PATH_API prefix plus
 * a suffix, resolved against the base URL. Calls that need a session send it in a header literally
 * named "token", while sign-in, registration, code verification and a few lookups send none. Every
 * annotated method returns the project's Result wrapper, so Retrofit can only produce these return
 * types through a call adapter registered on its builder. Several flows span more than one method:
 * a phone change and its confirmation, or code send, confirm and success, where only the last
 * yields an AuthToken.
 */
package ru.mirefen.mobile.appatomnew.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import ru.mirefen.mobile.appatomnew.core.result.Result
import ru.mirefen.mobile.appatomnew.data.models.AccountDto
import ru.mirefen.mobile.appatomnew.data.models.AccountPersonalisationDto
import ru.mirefen.mobile.appatomnew.data.models.AuthToken
import ru.mirefen.mobile.appatomnew.data.models.BooleanAndTextMessageDto
import ru.mirefen.mobile.appatomnew.data.models.CodeConfirmRequest
import ru.mirefen.mobile.appatomnew.data.models.CodeSendRequest
import ru.mirefen.mobile.appatomnew.data.models.CodeSuccessRequest
import ru.mirefen.mobile.appatomnew.data.models.EmailChangeRequest
import ru.mirefen.mobile.appatomnew.data.models.IsuDto
import ru.mirefen.mobile.appatomnew.data.models.LsListDto
import ru.mirefen.mobile.appatomnew.data.models.MerchantDataDto
import ru.mirefen.mobile.appatomnew.data.models.NotificationStatusDto
import ru.mirefen.mobile.appatomnew.data.models.PasswordChangeRequest
import ru.mirefen.mobile.appatomnew.data.models.PhoneChangeRequest
import ru.mirefen.mobile.appatomnew.data.models.PhoneConfirmRequest
import ru.mirefen.mobile.appatomnew.data.models.PointDto
import ru.mirefen.mobile.appatomnew.data.models.ProfileDto
import ru.mirefen.mobile.appatomnew.data.models.SDataDto
import ru.mirefen.mobile.appatomnew.data.models.ServiceDto
import ru.mirefen.mobile.appatomnew.data.models.SignupSaltRequest
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.models.WeatherDto
import ru.mirefen.mobile.appatomnew.data.models.WebLinkDto
import ru.mirefen.mobile.appatomnew.data.remote.model.AndroidAuthResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.Branch
import ru.mirefen.mobile.appatomnew.data.remote.model.BranchDto
import ru.mirefen.mobile.appatomnew.data.remote.model.Counter
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.EditLsResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.Empty
import ru.mirefen.mobile.appatomnew.data.remote.model.Faq
import ru.mirefen.mobile.appatomnew.data.remote.model.HistoryResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.data.remote.model.PaymentHistory
import ru.mirefen.mobile.appatomnew.data.remote.model.PollsDto
import ru.mirefen.mobile.appatomnew.data.remote.model.Receipt
import ru.mirefen.mobile.appatomnew.data.remote.model.Record
import ru.mirefen.mobile.appatomnew.data.remote.model.RecordThemeDto
import ru.mirefen.mobile.appatomnew.data.remote.model.RecurrentPayDayResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.data.remote.model.ThemesResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.UrlResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.WebLinkResponse
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountBindLsRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountNumberRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountPersonalisation
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountPushToken
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.EditAccountNameRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.IsuBody
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.LsDateRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.LsStartEndDateRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.NotificationStatusRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.PaymentsHistory
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.UserConfirmEmailRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.UserConfirmSmsRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.UserRegistrationRequest
import ru.mirefen.mobile.appatomnew.domain.entity.IssueFilePath

interface AtomApiService {

    /**
     * Sends no token header; the reply wraps an AuthToken, the same payload type that the
     * registration and code-success endpoints return.
     */
    @POST("$PATH_API/user/auth")
    suspend fun auth(@Body credentials: Credentials): Result<DataResponse<AuthToken>>

    /**
     * The card to delete travels in the JSON body, not in the path.
     */
    @POST("$PATH_API/user/deleteusercard")
    suspend fun deleteCard(@Header("token") authToken: String, @Body card: Payment.DeleteCardRequest): Result<DataResponse<TextMessageDto>>

    /**
     * The ${"{merchant}"} template inserts the literal text {merchant}, so Retrofit sees
     * api/pay/getcards/{merchant}; with merchant = "abc" the request goes to api/pay/getcards/abc,
     * and Retrofit percent-encodes the value.
     */
    @GET("$PATH_API/pay/getcards/${"{merchant}"}")
    suspend fun getSelectedMerchant(@Header("token") token: String, @Path("merchant") merchant: String): Result<DataListResponse<MerchantDataDto>>

    /**
     * Returns the same PaymentParamsDto envelope as getMerchantsForPaymentServices, but takes a
     * DistribRequest body.
     */
    @POST("$PATH_API/pay/distrib")
    suspend fun getPaymentDistrib(@Header("token") token: String, @Body request: Payment.DistribRequest): Result<DataResponse<Payment.PaymentParamsDto>>

    /**
     * The account value is a path segment, so ls = "123" requests api/pay/recurrent/day/123; the
     * reply is RecurrentPayDayResponse, not a DataResponse envelope.
     */
    @GET("$PATH_API/pay/recurrent/day/${"{ls}"}")
    suspend fun getRecurrentPaymentDay(@Header("token") token: String, @Path("ls") ls: String): Result<RecurrentPayDayResponse>

    /**
     * Shares its request and response types with cancelRecurrentPayment; the two differ only in
     * the route.
     */
    @POST("$PATH_API/pay/recurrent/status")
    suspend fun getRecurrentPaymentStatus(@Header("token") token: String, @Body request: Payment.RecurrentPaymentStatusRequest): Result<Payment.RecurrentPaymentStatusResponse>

    /**
     * Like most payment-link methods here, it returns a WebLinkResponse rather than a data
     * envelope.
     */
    @POST("$PATH_API/pay/recurrent/getlink")
    suspend fun getRecurrentPaymentLink(@Header("token") token: String, @Body request: Payment.RecurrentPaymentLinkRequest): Result<WebLinkResponse>
    @POST("$PATH_API/pay/getlink")
    suspend fun getPaymentPageLink(@Header("token") token: String, @Body request: Payment.DefaultRequest): Result<WebLinkResponse>
    /**
     * Unlike the neighbouring link endpoints, it returns SbolDeepLinkResponse instead of
     * WebLinkResponse.
     */
    @POST("$PATH_API/sberbank/getsboldeeplink")
    suspend fun getSberPayPaymentLink(@Header("token") token: String, @Body request: Payment.SberPayRequest): Result<Payment.SbolDeepLinkResponse>
    @POST("$PATH_API/sbp/getlink")
    suspend fun getSBPLink(@Header("token") token: String, @Body request: Payment.SBPRequest): Result<WebLinkResponse>
    /**
     * Uses the same body type as the status query, so one request object can serve both.
     */
    @POST("$PATH_API/pay/recurrent/cancel")
    suspend fun cancelRecurrentPayment(@Header("token") token: String, @Body request: Payment.RecurrentPaymentStatusRequest): Result<Payment.RecurrentPaymentStatusResponse>

    /**
     * Posts to the bare api/ls route; longer ls/... routes below are separate endpoints.
     */
    @POST("$PATH_API/ls")
    suspend fun getAccounts(@Header("token") token: String, @Body request: RequestV2): Result<DataListResponse<AccountDto>>

    /**
     * Takes the same RequestV2 body as getAccounts, but its reply holds LsListDto items.
     */
    @POST("$PATH_API/ls/getlstotel")
    suspend fun getLsList(@Header("token") token: String, @Body request: RequestV2): Result<DataListResponse<LsListDto>>

    @POST("$PATH_API/ls/services/merchants")
    suspend fun getMerchantsForPaymentServices(@Header("token") token: String, @Body request: Payment.Request): Result<DataResponse<Payment.PaymentParamsDto>>

    /**
     * A GET that carries only the token header, so no body or path value is sent.
     */
    @GET("$PATH_API/get_faq")
    suspend fun getFaq(@Header("token") token: String): Result<DataListResponse<Faq.FaqCategoryDto>>

    /**
     * The body names the account, and the reply is a list of Support.IssueDto.
     */
    @POST("$PATH_API/history")
    suspend fun getIssues(@Header("token") token: String, @Body request: AccountNumberRequest): Result<DataListResponse<Support.IssueDto>>

    /**
     * Points come from the user/services route, and the request body is a RequestV2.
     */
    @POST("$PATH_API/user/services")
    suspend fun getMapPoints(@Header("token") token: String, @Body request: RequestV2): Result<DataListResponse<PointDto>>

    /**
     * Needs no token, so it can be called before sign-in.
     */
    @POST("$PATH_API/agreement")
    suspend fun getAgreement(@Body request: RequestV2): Result<DataResponse<WebLinkDto>>

    /**
     * A POST with neither body nor token; Retrofit sends an empty request body in that case.
     */
    @POST("$PATH_API/getBranches")
    suspend fun getBranches(): Result<DataListResponse<BranchDto>>

    /**
     * The reply uses HistoryResponse, not the DataListResponse envelope used by most list calls.
     */
    @POST("$PATH_API/ls/payments")
    suspend fun getPaymentsHistory(@Header("token") token: String, @Body request: PaymentsHistory.Request): Result<HistoryResponse<PaymentsHistory.TransactionDto>>

    @GET("$PATH_API/poll/get")
    suspend fun getPolls(@Header("token") token: String): Result<DataListResponse<PollsDto>>

    @GET("$PATH_API/user")
    suspend fun getProfile(@Header("token") token: String): Result<DataResponse<ProfileDto>>

    /**
     * The success envelope carries Empty, so a caller can only check the outcome, not read any
     * returned data.
     */
    @POST("$PATH_API/user/changeemail")
    suspend fun changeProfileEmail(@Header("token") token: String, @Body request: EmailChangeRequest): Result<DataResponse<Empty>>

    @POST("$PATH_API/user/changepassword")
    suspend fun changeProfilePassword(@Header("token") token: String, @Body request: PasswordChangeRequest): Result<DataResponse<TextMessageDto>>

    /**
     * Starts the phone change; confirmProfilePhone posts to the same route with /confirm appended.
     */
    @POST("$PATH_API/user/tel/change")
    suspend fun changeProfilePhone(@Header("token") token: String, @Body request: PhoneChangeRequest): Result<DataResponse<TextMessageDto>>


    @POST("$PATH_API/user/tel/change/confirm")
    suspend fun confirmProfilePhone(@Header("token") token: String, @Body request: PhoneConfirmRequest): Result<DataResponse<TextMessageDto>>

    /**
     * Token-based variant; the no-auth variant below takes a different request type and returns
     * DataResponse<Unit>.
     */
    @POST("$PATH_API/user/feedback")
    suspend fun sendSupportFeedback(@Header("token") token: String, @Body request: Support.SupportFeedbackRequest): Result<Support.SupportFeedbackResponse>

    @POST("$PATH_API/user/appealWithoutAuth")
    suspend fun sendSupportFeedbackWithoutAuth(@Body request:Support.SupportFeedbackNoAuthRequest):Result<DataResponse<Unit>>

    /**
     * The first registration step sends no token, and its reply holds a BooleanAndTextMessageDto
     * instead of an AuthToken.
     */
    @POST("$PATH_API/user/register/tel")
    suspend fun register(@Body request: UserRegistrationRequest): Result<DataResponse<BooleanAndTextMessageDto>>

    /**
     * Returns an AuthToken once the SMS confirmation succeeds.
     */
    @POST("$PATH_API/user/confirm/tel")
    suspend fun confirmRegistrationSms(@Body request: UserConfirmSmsRequest): Result<DataResponse<AuthToken>>
    
    /**
     * Posts to the same user/confirm/tel route as confirmRegistrationSms; only the body type
     * differs, so the server tells the two apart by the body's content.
     */
    @POST("$PATH_API/user/confirm/tel")
    suspend fun confirmRegistrationEmail(@Body request: UserConfirmEmailRequest): Result<DataResponse<AuthToken>>

    /**
     * Sent without a token during signup; the reply wraps an SDataDto.
     */
    @POST("$PATH_API/sms/getsdata")
    suspend fun getSignupSaltCode(@Body request: SignupSaltRequest): Result<DataResponse<SDataDto>>

    /**
     * First of three code calls; this one and userCodeConfirm both return only a text message.
     */
    @POST("$PATH_API/user/code/send")
    suspend fun userCodeSend(@Body request: CodeSendRequest): Result<DataResponse<TextMessageDto>>

    @POST("$PATH_API/user/code/confirm")
    suspend fun userCodeConfirm(@Body request: CodeConfirmRequest): Result<DataResponse<TextMessageDto>>

    /**
     * Final code step; unlike the send and confirm steps, it returns an AuthToken.
     */
    @POST("$PATH_API/user/code/success")
    suspend fun userCodeSuccess(@Body request: CodeSuccessRequest): Result<DataResponse<AuthToken>>

    /**
     * Sends the token together with a RequestV2 body, and the reply is a text message.
     */
    @POST("$PATH_API/deleteuser")
    suspend fun deleteUser(@Header("token") token: String, @Body request: RequestV2): Result<DataResponse<TextMessageDto>>

    /**
     * The no-auth themes reply is a ThemesResponse, while the token variant below returns a list
     * keyed by account number.
     */
    @POST("$PATH_API/user/themeWithoutAuth")
    suspend fun getSupportQuestionsNoAuth(@Body request: RequestV2):Result<ThemesResponse>

    @GET("$PATH_API/ls/${"{accountNumber}"}/getTheme")
    suspend fun getSupportQuestions(@Header("token") token: String,
                                    @Path("accountNumber") accountNumber: String): Result<DataListResponse<Support.QuestionThemeDto>>



    /**
     * The account number goes both into the path and into the AccountNumberRequest body, so a
     * caller must pass it twice.
     */
    @POST("$PATH_API/ls/${"{accountNumber}"}")
    suspend fun getAccountDetails(@Header("token") token: String,
                          @Path("accountNumber") accountNumber: String,
                          @Body request: AccountNumberRequest): Result<DataResponse<AccountDto>>

    @POST("$PATH_API/ls/${"{accountNumber}"}/services")
    suspend fun getAccountServices(@Header("token") token: String,
                          @Path("accountNumber") lsNumber: String): Result<DataListResponse<ServiceDto>>

    /**
     * Binding takes an AccountBindLsRequest, while removeLs and changeAccount share
     * AccountNumberRequest.
     */
    @POST("$PATH_API/ls/bind")
    suspend fun bindLs(@Header("token") token: String, @Body request: AccountBindLsRequest): Result<DataResponse<TextMessageDto>>

    @POST("$PATH_API/ls/remove")
    suspend fun removeLs(@Header("token") token: String, @Body request: AccountNumberRequest): Result<DataResponse<TextMessageDto>>

    /**
     * Like getAccountDetails, it combines a path value with a body; the reply wraps an
     * EditLsResponse.
     */
    @POST("$PATH_API/ls/${"{accountNumber}"}/edit")
    suspend fun editAccountName(
        @Header("token") token: String,
        @Path("accountNumber") accountNumber: String,
        @Body request: EditAccountNameRequest
    ): Result<DataResponse<EditLsResponse>>

    @POST("$PATH_API/ls/change")
    suspend fun changeAccount(@Header("token") token: String, @Body request: AccountNumberRequest): Result<DataResponse<TextMessageDto>>

    /**
     * A POST that carries only the token header, so Retrofit sends an empty body.
     */
    @POST("$PATH_API/androidAuth")
    suspend fun androidAuth(@Header("token") token: String): Result<DataListResponse<AndroidAuthResponse>>

    @POST("$PATH_API/notifications/get")
    suspend fun getUserNotification(@Header("token") token: String, @Body request: AccountNumberRequest): Result<DataListResponse<NotificationStatusDto>>

    /**
     * A GET with the account number in the path, so the value is percent-encoded before being
     * placed in the URL.
     */
    @GET("$PATH_API/ls/${"{accountNumber}"}/getWeatherToLS")
    suspend fun getWeatherToLS(@Header("token") token: String, @Path("accountNumber") accountNumber: String): Result<DataResponse<WeatherDto>>

    /**
     * The get and set calls both return AccountPersonalisationDto, so a caller can update its
     * state from either reply.
     */
    @POST("$PATH_API/user/options/get")
    suspend fun userExtraGet(@Header("token") token: String, @Body request: RequestV2): Result<DataResponse<AccountPersonalisationDto>>

    @POST("$PATH_API/user/options/set")
    suspend fun userExtraSet(@Header("token") token: String, @Body request: AccountPersonalisation): Result<DataResponse<AccountPersonalisationDto>>

    /**
     * A GET on the analytics/check route with the account number in the path.
     */
    @GET("$PATH_API/analytics/check/${"{accountNumber}"}")
    suspend fun getInvoiceStatus(@Header("token") token: String, @Path("accountNumber") accountNumber: String): Result<Receipt.InvoiceResponse>

    @POST("$PATH_API/receipt")
    suspend fun setInvoiceMethod(@Header("token") token: String, @Body request: Receipt.InvoiceMethodRequest): Result<Receipt.SetInvoiceMethodResponse>

    /**
     * Returns the available months as plain strings, in the form the server sends them.
     */
    @POST("$PATH_API/ls/${"{ls}"}/reports/kvtMonths")
    suspend fun getAvailableReceipts(@Header("token") token: String,
                                     @Path("ls") ls: String,
                                     @Body request: Receipt.AvailableReceiptsRequest): Result<DataListResponse<String>>

    /**
     * Takes a single-date body, while the two report calls below take start and end dates; all
     * three return a UrlResponse.
     */
    @POST("$PATH_API/ls/reports/kvt")
    suspend fun getReportReceipt(@Header("token") token: String,
                                 @Body request: LsDateRequest): Result<UrlResponse>

    @POST("$PATH_API/ls/reports/getReportLS")
    suspend fun getReportLs(@Header("token") token: String,
                            @Body request: LsStartEndDateRequest): Result<UrlResponse>

    @POST("$PATH_API/ls/reports/getLkpLS")
    suspend fun getReportConsumerCard(@Header("token") token: String,
                                      @Body request: LsStartEndDateRequest): Result<UrlResponse>

    /**
     * Returns a link wrapped in PaymentHistory.TransactionLinkResponse rather than the shared
     * UrlResponse.
     */
    @POST("$PATH_API/ls/checks")
    suspend fun getTransactionCheckLink(@Header("token") token: String, @Body request: PaymentHistory.TransactionLinkRequest): Result<PaymentHistory.TransactionLinkResponse>

    /**
     * branchId becomes a query parameter, so "7" produces api/record/get?branchId=7.
     */
    @GET("$PATH_API/record/get")
    suspend fun getRecordsList(@Header("token") token: String, @Query("branchId") branchId: String): Result<DataListResponse<Record.RecordHistoryItemDto>>

    /**
     * Returns the created item as a RecordHistoryItemDto, the same type that getRecordsList lists.
     */
    @POST("$PATH_API/createRecord")
    suspend fun registerRecord(@Header("token") token: String, @Body request: Record.RegisterRecordRequest): Result<DataResponse<Record.RecordHistoryItemDto>>

    @POST("$PATH_API/editRecord")
    suspend fun editRecord(@Header("token") token: String, @Body request: Record.EditRecordRequest): Result<DataResponse<TextMessageDto>>

    @POST("$PATH_API/deleteRecord")
    suspend fun deleteRecord(@Header("token") token: String, @Body request: Record.RemoveRecordRequest): Result<DataListResponse<Unit>>

    @POST("$PATH_API/getDateForRecord")
    suspend fun getDateForRecord(@Header("token") token: String, @Body request: Record.GetDateForRecordRequest): Result<DataListResponse<String>>

    /**
     * Takes a different request type from getDateForRecord, but both return the slots as plain
     * strings.
     */
    @POST("$PATH_API/getTimeForRecord")
    suspend fun getTimeForRecord(@Header("token") token: String, @Body request: Record.GetTimeForRecordRequest): Result<DataListResponse<String>>

    @POST("$PATH_API/getServices")
    suspend fun getRecordThemes(@Header("token") token: String, @Body request: Record.RecordThemeRequest): Result<DataListResponse<RecordThemeDto>>

    @GET
    suspend fun participateInPromo(@Url url: String): Result<DataListResponse<String>>

    @POST("$PATH_API/promo12-2024")
    suspend fun getUrlFromPromo(@Header("token") token: String): Result<DataListResponse<String>>

    /**
     * Update and destroy share the AccountPushToken body and reply type and differ only in the
     * route.
     */
    @POST("$PATH_API/devices/update")
    suspend fun deviceUpdateFCMToken(@Header("token") token: String, @Body request: AccountPushToken):Result<DataListResponse<String>>

    @POST("$PATH_API/devices/destroy")
    suspend fun deviceDeleteFCMToken(@Header("token") token: String, @Body request: AccountPushToken):Result<DataListResponse<String>>

    /**
     * Reply is a DataResponse wrapping a single String.
     */
    @POST("$PATH_API/notifications")
    suspend fun checkNotificationStatus(@Header("token") token: String, @Body request: NotificationStatusRequest):Result<DataResponse<String>>

    // Метод для получения данных по ИСУ
    @POST("$PATH_API/isu")
    suspend fun getIsu(@Header("token") token: String, @Body param: IsuBody) : Result<DataListResponse<IsuDto>>

    /**
     * A GET on the branch/get route with the account number in the path; the reply reuses
     * BranchDto from getBranches.
     */
    @GET("$PATH_API/branch/get/${"{accountNumber}"}")
    suspend fun getBranchList(@Header("token") token: String,
                              @Path("accountNumber") accountNumber: String): Result<DataListResponse<BranchDto>>

    /**
     * Returns a Branch.ScheduleResponse for the branch identified in the body.
     */
    @POST("$PATH_API/getLoadGraph")
    suspend fun getBranchWorkload(@Header("token") token: String,
                                  @Body request: Branch.BranchIdRequest): Result<Branch.ScheduleResponse>

    @POST("$PATH_API/cbdc/getlink")
    suspend fun getCRLink(@Header("token") token: String, @Body request: Payment.CRRequest): Result<WebLinkResponse>

    suspend fun getBankListForSbpPaymentFlow()

    /**
     * This route is written out with a literal "api/" prefix, which gives the same prefix as
     * PATH_API while it is "api".
     */
    @POST("api/ls/counters/list")
    suspend fun getCounters(@Header("token") token: String,
                            @Body request: AccountNumberRequest): Result<DataResponse<Counter.Counters>>

    @POST("api/ls/counters/history")
    suspend fun getCounterRatesHistory(@Header("token") token: String,
                                       @Body request: Counter.CounterPageRequest): Result<DataListResponse<Counter.RateDataItemDto>>

    @POST("api/ls/counters/add")
    suspend fun addCounterValues(@Header("token") token: String,
                                 @Body request: Counter.AddCounterValueRequest): Result<DataResponse<TextMessageDto>>

    @POST("api/ls/calculateLsAfterNewValue")
    suspend fun calculateLsAfterNewValue(@Header("token") token: String,
                                         @Body request: Counter.PreCalculationRequest): Result<DataResponse<Counter.CountersPreCalculationDto>>

    /**
     * Unlike addCounterValues, the reply is a bare TextMessageDto with no DataResponse envelope.
     */
    @POST("api/ls/counters/delete")
    suspend fun removeCounterValues(@Header("token") token: String,
                                    @Body request: Counter.CounterRateRequest): Result<TextMessageDto>

    /**
     * The {fileFile} placeholder fills part of a path segment, so fileFile = "X" and id = "5" give
     * api/history/getX/5.
     */
    @GET("api/history/get{fileFile}/{id}")
    suspend fun getFileUrl(@Header("token") token: String,
                           @Path("fileFile") fileFile: String,
                           @Path("id") id: String): Result<DataResponse<IssueFilePath>>

    /**
     * Held as a const val in the companion because annotation arguments must be compile-time
     * constants; a plain val could not be used in the route templates above.
     */
    companion object {
        // Relative prefix that Retrofit joins to the base URL, so the base URL must end with "/".
        // The counter endpoints spell out "api" instead of using this constant, so changing it
        // does not move them.
        const val PATH_API = "api"
    }
}
