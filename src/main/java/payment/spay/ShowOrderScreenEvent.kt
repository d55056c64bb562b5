/*
 * Screen event carrying a ShowOrderMode and the dropSelectedCardForBnpl flag.
 */
package payment.spay

data class ShowOrderScreenEvent(
    val mode: ShowOrderMode,
    val dropSelectedCardForBnpl: Boolean,
) : ScreenEvent()
