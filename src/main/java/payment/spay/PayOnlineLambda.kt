/*
 * Builds a pay-online request from the view model's merchant data, current session id and payment
 * state, together with the chosen payment tool and optional card data. It then hands the request
 * to the payment repository on Dispatchers.IO. The body and authorization are assembled fresh on
 * every invoke from the owner's current values.
 */
package payment.spay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class PayOnlineLambda(private val owner: PaymentViewModel2,
                      private val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
                      private val paymentData: SaveCardData?,
                      private val saveCard: Boolean) {

    suspend fun invoke() {
        val merchantData = owner.merchantData()
        val paymentRepository: PaymentRepository = owner.paymentRepository
        val authorization = merchantData.authorization
        // The current session flow value must be a SessionIdResponseBody, otherwise
        // ClassCastException is thrown before any request is built.
        val sessionId = (owner.sessionIdFlow.asStateFlow().value as SessionIdResponseBody).sessionId
        // paymentState must be a PaymentState; both sign and fraudMonInfo are read from it.
        val sign = (owner.paymentState as PaymentState).sign
        val paymentId = tool.paymentId
        val orderId = merchantData.orderId
        val merchantLogin = merchantData.merchantLogin
        val fraudMonInfo = (owner.paymentState as PaymentState).fraudMonInfo
        // With no paymentData, sendPanInfo and installmentCount both go into the body as null.
        val sendPanInfo = paymentData?.sendPanInfo
        val installmentCount: Int? = paymentData?.installmentCount
        val payOnlineRequestBody = PayOnlineRequestBody(
            sessionId = sessionId,
            merchantLogin = merchantLogin,
            sign = sign,
            paymentToolUuid = paymentId,
            orderId = orderId,
            saveCustomerCard = saveCard,
            fraudMonInfo = fraudMonInfo,
            sendPanInfo = sendPanInfo,
            installmentCount = installmentCount)
        // Authorization travels alongside the body rather than inside it.
        val payOnlineRequest = PayOnlineRequest(authorization, payOnlineRequestBody)
        paymentRepository.process(payOnlineRequest, Dispatchers.IO)
    }
}
