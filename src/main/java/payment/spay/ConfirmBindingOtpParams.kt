/*
 * Bundles a binding OTP confirmation request with a phone number, an optional card number and a
 * timer value; toString prints all four fields.
 */
package payment.spay

import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody

data class ConfirmBindingOtpParams(
    val request: ConfirmBindingOtpRequestBody,
    val mobilePhone: String,
    val cardNumber: String?,
    val timerTime: Long
) {

    override fun toString(): String =
        "ConfirmBindingOtpCodeUseCaseRequestParams(request=$request, mobilePhone=$mobilePhone, " +
            "cardNumber=$cardNumber, timerTime=$timerTime)"
}
