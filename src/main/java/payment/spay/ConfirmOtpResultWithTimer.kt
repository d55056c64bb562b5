/*
 * Carries an OTP confirmation result together with a timer time as one OTP screen action.
 */
package payment.spay

data class HandleConfirmOtpResult(
    val result: ConfirmCodeBase,
    val timerTime: Long
) : OtpScreenAction()
