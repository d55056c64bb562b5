/*
 * Card state holding a confirmation-code state and a timer time.
 */
package payment.spay

data class OneTimePassword(
    val state: ConfirmCodeBase,
    val timerTime: Long,
) : CardState()
