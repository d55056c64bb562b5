/*
 * Wraps DispatchedFlowBlock, built from the view model, collector and dispatcher, in a cold flow
 * and collects it while ignoring emitted values, so only the block's effects count.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class DispatchedFlowCollector(
    val source: SPayViewModelImpl,
    val collector: ResultCollector,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun collect() {
        flow(
            DispatchedFlowBlock(source, collector, dispatcher, null) as suspend FlowCollector<Any?>.() -> Unit
        ).collect()
    }
}
