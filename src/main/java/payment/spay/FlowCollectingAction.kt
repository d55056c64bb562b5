package payment.spay

import kotlinx.coroutines.flow.Flow

/**
 * Collects data from [flow] and forwards it to [target].
 */
class FlowCollectingAction<T : Any>(private val flow: Flow<T>, private val target: StateFlowCollector<T>) {
    /**
     * Suspends until the flow completes, passing each value to one FlowTargetCollector.
     */
    suspend fun collect() = flow.collect(FlowTargetCollector(target))
}
