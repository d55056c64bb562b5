/*
 * Forwards only TrackableEvent values downstream and drops everything else, null included.
 */
package payment.spay

import kotlinx.coroutines.flow.FlowCollector

class FilteringFlowCollector2(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TrackableEvent) {
            downstream.emit(value)
        }
    }
}
