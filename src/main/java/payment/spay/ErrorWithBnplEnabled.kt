/*
 * A payment error state that pairs an API error entity with the pay-in-full state.
 */
package payment.spay

import spay.sdk.domain.model.response.ErrorEntity

data class ErrorWithBnplEnabled(val sPayApiError: ErrorEntity, val payInFull: PayInFullState) : PaymentErrorState()
