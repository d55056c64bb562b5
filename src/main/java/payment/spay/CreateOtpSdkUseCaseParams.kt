/*
 * Holds the authorization, OTP request body and timer value, which defaults to 45000, for one
 * call.
 */
package payment.spay

import spay.sdk.domain.model.request.CreateOtpSdkRequestBody

data class CreateOtpSdkUseCaseParams(
    val authorization: String,
    val createOtpSdkRequest: CreateOtpSdkRequestBody,
    val timerTime: Long = 45000L,
)
