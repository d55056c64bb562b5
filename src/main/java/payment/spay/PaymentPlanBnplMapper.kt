/*
 * Reads paymentPlanBnplResponseBody and gives null when the receiver is null.
 */
package payment.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

internal fun OrderScreenDataResponse?.PaymentPlanBnplMapper() = this?.paymentPlanBnplResponseBody
