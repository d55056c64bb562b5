/*
 * Card state carrying OTP creation parameters and the action to run on success.
 */
package payment.spay

data class PerformCreateOTPRequest(
    val request: CreateOtpSdkUseCaseParams,
    val actionOnSuccess: OnSuccessAction,
) : CardState()
