/*
 * Asks the payment processor to create a binding OTP for the phone number, running the request on
 * the IO dispatcher.
 */
package payment.spay

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody

internal suspend fun EventDispatcher.createBindingOtp(phoneNumber: String) {
    paymentProcessor.process(
        PaymentRequest(CreateBindingOtpRequestBody(phoneNumber), true),
        Dispatchers.IO,
    )
}
