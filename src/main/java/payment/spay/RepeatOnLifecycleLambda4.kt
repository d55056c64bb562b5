package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow while the owner is at least in the given lifecycle state
class RepeatOnLifecycleLambda4(
    private val owner: NoMatchingCardsFragment,
    private val minState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val collector: EventFlowProvider,
    private val sink: NoMatchingCardsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collectingLambda = FlowCollectingLambda2(flow, collector, sink)
        // Suspends until the owner is destroyed; collection is cancelled below minState and
        // restarted each time the owner reaches it again.
        owner.repeatOnLifecycle(minState, collectingLambda)
    }
}
