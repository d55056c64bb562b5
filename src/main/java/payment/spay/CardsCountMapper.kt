/*
 * Collector that turns each order screen response into a card count and passes it downstream,
 * where moreThanOneCard selects SEVERAL_CARDS.
 */
package payment.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.OrderScreenDataResponse

class CardsCountMapper(val downstream: FlowCollector<CardsCount>) :FlowCollector<OrderScreenDataResponse?> {
    override suspend fun emit(value: OrderScreenDataResponse?) {
        val emit: CardsCount
        if (value != null) {
            emit = if (value.moreThanOneCard) {
                CardsCount.SEVERAL_CARDS
            } else {
                CardsCount.ONE_CARD
            }
        } else {
            // A null response is reported as ONE_CARD instead of being dropped.
            emit = CardsCount.ONE_CARD
        }
        downstream.emit(emit)
    }
}
