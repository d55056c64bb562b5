/*
 * Provider-holder state that carries an auth type and prints itself as PhoneNumber.
 */
package payment.spay

data class PhoneNumberState(val reason: AuthType) : BaseProviderHolder() {
    override fun toString(): String = "PhoneNumber(reason=$reason)"
}
