package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow with a collector that forwards every value to the target.
final class FlowCollectorLambda(
    private val flow: Flow<Any?>,
    private val target: CollectTarget,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled, so the
        // launching job lives as long as the collection.
        flow.collect(ForwardingCollector(target))
    }
}
