/*
 * Adds up item amounts: a null list gives null, and an empty list gives 0.
 */
package payment.spay

internal suspend fun sumBalances(
    paymentItems: List<PaymentItem>?,
): Long? = paymentItems?.sumOf { it.amount }
