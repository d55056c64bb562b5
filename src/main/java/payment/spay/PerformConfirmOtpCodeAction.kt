/*
 * Payment action wrapping a no-argument effect callback for OTP code confirmation.
 */
package payment.spay

data class PerformConfirmOtpCodeAction(val effect: () -> Unit) : PaymentAction()
