/*
 * Payment status for an order timeout. It shows the binding timeout title and carries an optional
 * error code.
 */
package payment.spay

import spay.sdk.R

internal data class OrderTimeout(val errorCode: String?) : PaymentStatus(
    R.string.spay_pay_binding_error_timeout_title_text,
    false,
)
