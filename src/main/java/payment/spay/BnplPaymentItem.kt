/*
 * Pairs an amount with its details, both held as string-resource arguments.
 */
package payment.spay

data class BnplPaymentItem(
    val amount: StringResourceArgs,
    val details: StringResourceArgs
)
