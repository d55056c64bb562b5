/*
 * Suspending step that takes an OrderStatus and emits exactly one OrderScreenOutcome holding that
 * status, with its other two arguments null.
 */
package payment.spay

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import spay.sdk.domain.model.OrderScreenOutcome

class OutcomeFlowCollector : suspend (FlowCollector<OrderScreenOutcome>, OrderStatus) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OrderScreenOutcome>, status: OrderStatus) {
        collector.emitAll(flowOf(OrderScreenOutcome(status, null, null)))
    }
}
