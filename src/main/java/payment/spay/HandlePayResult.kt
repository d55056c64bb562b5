/*
 * Carries the PayStatus of a payment as a data class built on BaseDialogFragment.
 */
package payment.spay

internal data class HandlePayResult(
    val payStatus: PayStatus,
) : BaseDialogFragment()
