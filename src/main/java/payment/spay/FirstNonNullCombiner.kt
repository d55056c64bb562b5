/*
 * Returns data unless it is null, else paymentResult, possibly null.
 */
package payment.spay

fun combineFirstNonNull(data: ParsedStringData?, paymentResult: ParsedStringData?) = data ?: paymentResult
