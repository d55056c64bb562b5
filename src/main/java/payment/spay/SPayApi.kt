/*
 * Declares the SDK gateway's HTTP endpoints for Retrofit to implement, each as a suspend call that
 * sends a request and returns the parsed reply. Paths are relative, so they resolve against the
 * Retrofit base URL, except in authSdk, which takes its address per call. Most methods return
 * Retrofit's Response wrapper, so callers read the status code and error body instead of getting
 * only the parsed object. Several operations exist in more than one gateway version, with a
 * separate method and reply type for each.
 */
package payment.spay

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import spay.sdk.data.dto.response.PartsPaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto
import spay.sdk.data.dto.response.SdkAuthResponseBodyDto
import spay.sdk.data.dto.response.SessionIdResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingSessionResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingV3SessionResponseBodyDto
import spay.sdk.data.dto.response.binding.CreateBindingOtpResponseBodyDto
import spay.sdk.data.dto.response.binding.PayBindingResponseBodyDto
import spay.sdk.data.dto.response.listOfCards.ListOfCardsResponseBodyDto
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto
import spay.sdk.data.dto.response.spasibo.SpasiboBonusesResponseBodyDto
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

internal interface SPayApi {

    /**
     * Sends the session id as a query parameter with no body; the reply is left as an untyped map,
     * so callers must read its keys themselves.
     */
    @GET("sdk-gateway/v3/checkBinding")
    suspend fun checkBinding(
        @Query("sessionId") sessionId: String
    ): Response<Map<String, Any>>

    /**
     * The URL argument replaces any fixed path, and an absolute value also overrides the base URL.
     */
    @POST
    @RequestSigning
    suspend fun authSdk(
        @Url url: String,
        @Body requestBody: SdkAuthRequestBody
    ): Response<SdkAuthResponseBodyDto>

    /**
     * Sends no body and expects no content, so only the status of the Response matters.
     */
    @POST("sdk-gateway/v1/revokeTokenSdk")
    suspend fun revokeToken(): Response<Unit>

    @POST("sdk-gateway/v1/bindingSession")
    suspend fun bindingSession(
        @Body bindingSession: BindingSessionIdRequestBody
    ): Response<BindingSessionResponseBodyDto>

    /**
     * Version 3 of bindingSession, with its own request and reply types; the two are not
     * interchangeable.
     */
    @POST("sdk-gateway/v3/bindingSession")
    suspend fun bindingSessionV3(
        @Body requestBody: BindingV3SessionIdRequestBody
    ): Response<BindingV3SessionResponseBodyDto>

    @POST("sdk-gateway/v1/confirmBindingOtp")
    suspend fun confirmBindingOtp(
        @Body requestBody: ConfirmBindingOtpRequestBody
    ): Response<Unit>

    @POST("sdk-gateway/v1/confirmOtp")
    suspend fun confirmOtp(
        @Body requestBody: ConfirmOtpRequestBody
    ): Response<ConfirmOtpResponseBodyDto>

    @POST("sdk-gateway/v1/createBindingOtp")
    suspend fun createBindingOtp(
        @Body requestBody: CreateBindingOtpRequestBody
    ): Response<CreateBindingOtpResponseBodyDto>

    @POST("sdk-gateway/v1/createOtp")
    suspend fun createOtp(
        @Body requestBody: CreateOtpSdkRequestBody
    ): Response<CreateOtpSdkResponseBodyDto>

    /**
     * Shares its request body type with listCards, which posts to the version 3 path.
     */
    @POST("sdk-gateway/v1/listPaymentAccounts")
    suspend fun listPaymentAccounts(
        @Body listOfCards: ListOfCardsRequestBody
    ): Response<ListOfCardsResponseBodyDto>

    /**
     * Parses no reply; payBindingV2 below takes the same request but returns a typed body.
     */
    @POST("sdk-gateway/v1/payBinding")
    suspend fun payBinding(
        @Body requestBody: PayBindingRequestBody
    ): Response<Unit>

    @POST("sdk-gateway/v2/payOnline")
    suspend fun payOnline(
        @Body requestBody: PayOnlineRequestBody
    ): Response<Unit>

    /**
     * Takes the same request type as paymentPlanBnpl but posts to the version 1 path and parses a
     * different reply type.
     */
    @POST("sdk-gateway/v1/createPaymentPlan")
    suspend fun createPaymentPlan(
        @Body paymentBnplPlanRequestBody: PaymentBnplPlanRequestBody
    ): Response<PartsPaymentPlanBnplResponseBodyDto>

    @POST("sdk-gateway/v1/paymentOrder")
    suspend fun paymentOrder(
        @Body paymentOrderRequestBody: PaymentOrderRequestBody
    ): Response<PaymentOrderResponseBodyDto>

    @POST("sdk-gateway/v1/paymentToken")
    suspend fun paymentToken(
        @Body paymentTokenRequestBody: PaymentTokenRequestBody
    ): Response<PaymentTokenResponseBodyDto>

    @POST("sdk-gateway/v1/sessionId")
    suspend fun sessionId(@Body sessionIdRequestBody: SessionIdRequestBody): Response<SessionIdResponseBodyDto>

    /**
     * The version segment of the path is filled from the version argument, so one method reaches
     * any gateway version of this operation; Retrofit URL-encodes path values, so it must be a
     * single segment.
     */
    @POST("sdk-gateway/{version}/orderSpasiboBonuses")
    suspend fun orderSpasiboBonuses(
        @Body requestBody: SpasiboBonusesRequestBody,
        @Path("version") version: String
    ): Response<SpasiboBonusesResponseBodyDto>

    @POST("sdk-gateway/v3/listCards")
    suspend fun listCards(
        @Body body: ListOfCardsRequestBody
    ): Response<ListOfCardsResponseBodyDto>

    @POST("sdk-gateway/v2/payBinding")
    suspend fun payBindingV2(
        @Body requestBody: PayBindingRequestBody
    ): Response<PayBindingResponseBodyDto>

    @POST("sdk-gateway/v2/paymentPlanBnpl")
    suspend fun paymentPlanBnpl(
        @Body requestBody: PaymentBnplPlanRequestBody
    ): Response<PaymentPlanBnplResponseBodyDto>

    /**
     * Posts to the same path with the same body as paymentToken but declares no return type, so
     * the reply is not passed back to the caller.
     */
    @POST("sdk-gateway/v1/paymentToken")
    suspend fun paymentTokenStatus(
        @Body paymentTokenRequestBody: PaymentTokenRequestBody
    )
}
