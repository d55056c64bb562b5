/*
 * Holds the amount to show as string-resource arguments, plus an optional old amount.
 */
package payment.spay

data class OrderAmountState(
    val amount: StringResourceArgs,
    val oldAmount: StringResourceArgs?
)
