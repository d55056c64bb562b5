/*
 * Maps a list-of-cards response and a selected tool to a tool UI state. It combines two
 * payment-config tags with the current pay strategy and hands the result to ToolStateFactory.
 */
package payment.spay

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class CardToolMapper(
    private val config: CardToolConfig,
    private val strategySource: SPayDataContract,
) {

    suspend operator fun invoke(
        body: ListOfCardsResponseBody,
        selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    ): Any {
        // Matches on card number and falls back to the first tool when nothing matches; stays null
        // when the list is null or empty.
        val resolvedTool =
            body.paymentToolInfo.toolList?.find { it.cardNumber == selectedTool.cardNumber }
                ?: body.paymentToolInfo.toolList?.firstOrNull()

        val showCardBalance = PaymentOptionUtils.isTagEnabled(
            paymentConfig = config.paymentConfig,
            paymentTag = PaymentTag.CARD_BALANCE,
            null,
        )
        val canShowAdditionalCards = PaymentOptionUtils.isTagEnabled(
            paymentConfig = config.paymentConfig,
            paymentTag = PaymentTag.COMPOUND_WALLET,
            null,
        )
        val additionalCardCount = if (canShowAdditionalCards) {
            resolvedTool?.countAdditionalCards
        } else {
            null
        }
        // A count of null or 0 gives false, and 2 gives true; with the compound-wallet tag off,
        // the count is always null.
        val hasAdditionalCards = (additionalCardCount ?: 0) > 0

        // strategySource must be a PaymentState or the cast throws; the strategy is read once
        // here, not observed.
        val strategy: PayStrategy = (strategySource as PaymentState).strategyFlow.value
        val allowCardNumber = strategy.toolType == SPaymentTool.PAYMENT_ACCOUNTS

        return ToolStateFactory.create(
            showCardBalance,
            hasAdditionalCards,
            allowCardNumber,
            resolvedTool,
        )
    }
}
