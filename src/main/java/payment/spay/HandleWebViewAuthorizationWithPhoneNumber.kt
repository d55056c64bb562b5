/*
 * Card state holding a phone number and an AuthType reason.
 */
package payment.spay

internal data class HandleWebViewAuthorizationWithPhoneNumber(
    val number: String,
    val reason: AuthType,
) : CardState()
