/*
 * Holds an authorization string together with a PaymentOrderRequestBody. Equality compares both
 * fields, and the hash is built to match.
 */
package payment.spay

import spay.sdk.domain.model.request.PaymentOrderRequestBody

internal class GetPaymentOrderUseCaseRequestParams(
  val authorization: String,
  val paymentOrderRequestBody: PaymentOrderRequestBody
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPaymentOrderUseCaseRequestParams) return false

    if (authorization != other.authorization) return false
    if (paymentOrderRequestBody != other.paymentOrderRequestBody) return false

    return true
  }

  override fun hashCode(): Int {
    var result = authorization.hashCode()
    // Combines the two hashes with a multiplier of 31: an authorization hash of 2 and a body hash
    // of 5 give 31*2+5 = 67.
    result = 31 * result + paymentOrderRequestBody.hashCode()
    return result
  }

  override fun toString(): String {
    return "GetPaymentOrderUseCaseRequestParams(" +
        "authorization=$authorization, " +
        "paymentOrderRequestBody=$paymentOrderRequestBody" +
        ")"
  }
}
