/*
 * Holds a description amount and a phone, and passes the phone and a fixed 2 to ConfirmCodeBase.
 */
package payment.spay

data class CreateOtpTimeoutError(val description: Amount, val phone: String) :
    payment.spay.ConfirmCodeBase(phone, 2)
