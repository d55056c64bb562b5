/*
 * Maps each list-of-cards response to an OrderAmountItem and emits it downstream. The header is
 * the currency pattern string resource filled with the formatted amount and the currency. The
 * merchant name is wrapped as a text payload.
 */
package payment.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class OrderAmountMapper(
    private val collector: FlowCollector<OrderAmountItem>,
    private val viewModel: ListOfCardsViewModel
) : FlowCollector<ListOfCardsResponseBody> {

    override suspend fun emit(value: ListOfCardsResponseBody) {
        // The amount is read from the emitted response, but the currency is read from the view
        // model's current list-of-cards value. Each falls back to an empty string when null.
        val orderAmount = value.orderInfo.orderAmount
        collector.emit(
            OrderAmountItem(
                headerText = StringResourceArgs(
                    R.string.spay_currency_pattern, arrayOf<Any>(
                        orderAmount?.let { it.amount.formatAmount() }.orEmpty(),
                        viewModel.listOfCards.value?.orderInfo?.orderAmount?.currency.orEmpty()
                    ).toList()
                ),
                merchantText = value.merchantInfo?.merchantName.orEmpty()
                    .createTextPayload(),
            )
        )
    }
}
