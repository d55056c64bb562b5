package payment.spay

/**
 * An AuthState variant that carries the AuthType given as its reason.
 */
internal data class PhoneNumber(val reason: AuthType) : AuthState()
