/*
 * Chooses the resend button's text, plural, color and remaining seconds from a single Long,
 * branching only on how secs compares with -1.
 */
package payment.spay

import spay.sdk.R

/**
 * ResendCountdownMapper : Преобразует Long-секунды в структуру [ResendCodeStatusButtonState]:
 * - >= 0: обратный отсчёт с plurals;
 * - == -1: кнопка повторной отправки кода;
 * - иное: пустая строка.
 */
class ResendCountdownMapper {
    fun map(secs: Long): ResendCodeStatusButtonState {
        return when {
            // For a Long, secs > -1 is the same as secs >= 0; for example 30 yields the countdown
            // state with secondsLeft 30, while -5 falls to the last branch with only resId set.
            secs > -1L -> ResendCodeStatusButtonState(
                resId = R.string.spay_otp_code_resend_btn_countdown,
                pluralId = R.plurals.spay_otp_secs_f,
                colorId = R.color.spay_otp_code_info_text_color,
                secondsLeft = secs
            )

            secs == -1L -> ResendCodeStatusButtonState(
                resId = R.string.spay_otp_code_resend_btn,
                colorId = R.color.spay_otp_primary_button_color
            )

            else -> ResendCodeStatusButtonState(
                resId = R.string.spay_empty_string
            )
        }
    }
}
