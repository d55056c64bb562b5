/*
 * Carries the phone and an optional card into ConfirmCodeBase as a data-class value.
 */
package payment.spay

data class CreateOtpSuccess constructor(val phone: String, val card: String?) : ConfirmCodeBase(phone, card)
