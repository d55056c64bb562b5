package payment.spay

/**
 * Data class, so equality and copies depend only on formUrl.
 */
internal data class CheckTDsBinding(
    val formUrl: String,
) : BaseDialogFragment()
