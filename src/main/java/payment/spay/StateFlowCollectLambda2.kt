/*
 * Collects the state flow into an OrderBnplStateCollector wrapping the fragment; since a StateFlow
 * never completes, this suspends until cancelled.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class StateFlowCollectLambda2(
    val flow: StateFlow<*>,
    val outputDir: OrderBnplFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(OrderBnplStateCollector(outputDir))
    }
}
