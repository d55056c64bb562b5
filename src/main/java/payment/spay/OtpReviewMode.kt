/*
 * A ReviewMode for the OTP case, holding the fraud-monitoring check result and passing it straight
 * to ReviewMode.
 */
package payment.spay

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

internal data class OtpReviewMode(override val fraudMonCheckResultParams: FraudMonCheckResult) : ReviewMode(fraudMonCheckResultParams = fraudMonCheckResultParams)
