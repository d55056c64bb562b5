package payment.spay

import spay.sdk.domain.model.request.PaymentTokenRequestBody

/**
 * Request parameters for obtaining a payment token.
 *
 * @property authorization The authorization value.
 * @property paymentTokenRequestBody The request body used to obtain the token.
 */
class PaymentTokenRequestParams(
    val authorization: String,
    val paymentTokenRequestBody: PaymentTokenRequestBody
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentTokenRequestParams) {
            return false
        }
        if (authorization != other.authorization) {
            return false
        }
        if (paymentTokenRequestBody != other.paymentTokenRequestBody) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal params hash equally; e.g. body hash 5 and
        // authorization hash 2 give 5 + 2 * 31 = 67.
        return paymentTokenRequestBody.hashCode() + authorization.hashCode() * 31
    }

    override fun toString(): String {
        // The authorization value appears verbatim in this output.
        return "GetPaymentTokenUseCaseRequestParams(authorization=" + authorization +
            ", paymentTokenRequestBody=" + paymentTokenRequestBody + ")"
    }
}
