/*
 * Pairs a priority number with a hint's Amount-typed text.
 */
package payment.spay

internal data class HintHelper(
    internal val priority: Int,
    internal val text: Amount,
)
