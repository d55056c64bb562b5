/*
 * Carries a session id; toString prints it under the StartBindingOTP label.
 */
package payment.spay

data class StartBindingOtp(val sessionId: String) : DebugLoggable() {
    override fun toString() = "StartBindingOTP(sessionId=$sessionId)"
}
