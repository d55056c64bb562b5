/*
 * Describes the resend-code button; by default it has grey text, no timer and is not clickable.
 */
package payment.spay

import spay.sdk.R

internal data class ResendCodeStatusBtn(
    val textRes: Int,
    val pluralsRes: Int? = null,
    val textColorRes: Int = R.color.spay_text_color_grey,
    val timerTick: Long? = null,
    val isClickable: Boolean = false
)
