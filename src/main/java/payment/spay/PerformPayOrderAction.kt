/*
 * Pay order action carrying the OTP-required flag, the selected payment tool, the BNPL flag and
 * bonuses, any of which may be null.
 */
package payment.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal data class PerformPayOrderAction(
    val isRequestOTPRequired: Boolean?,
    val selectedPaymentToolInfo: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
    val isBnplEnabled: Boolean?,
    val bonuses: Bonuses?,
) : PayOrderAction()
