/*
 * A ConfirmCodeBase variant holding a description and phone, passing the phone and the fixed value
 * 2 to its base.
 */
package payment.spay

data class CreateOtpSystemOrInternalError(@JvmField val description: Amount, @JvmField val phone: String): ConfirmCodeBase(phone, 2) {

}
