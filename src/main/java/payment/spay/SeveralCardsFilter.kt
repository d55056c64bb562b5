/*
 * Forwards true for SEVERAL_CARDS and false for every other card count.
 */
package payment.spay

import kotlinx.coroutines.flow.FlowCollector

class SeveralCardsFilter(val downstream: FlowCollector<Boolean>) : FlowCollector<CardsCount> {

    override suspend fun emit(value: CardsCount) {
        downstream.emit(value == CardsCount.SEVERAL_CARDS)
    }
}
