/*
 * Wraps a FraudMonCheckResult as the deny case of BindingCheckState. Equality and hashing use only
 * the wrapped result, so two instances are equal exactly when their results are equal.
 */
package payment.spay

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

internal class DenyResult(private val fraudMonCheckResult: FraudMonCheckResult) : BindingCheckState(fraudMonCheckResult) {

  override fun getFraudMonCheckResult(): FraudMonCheckResult = fraudMonCheckResult

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DenyResult) return false

    if (fraudMonCheckResult != other.fraudMonCheckResult) return false

    return true
  }

  override fun hashCode(): Int {
    return fraudMonCheckResult.hashCode()
  }

  override fun toString(): String {
    return "Deny(fraudMonCheckResult=$fraudMonCheckResult)"
  }
}
