package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Repeats a [FlowCollectionJob] on [flow] while the owner is at least in [minState].
 */
class RepeatOnLifecycleLambda5(
    private val owner: OrderBnplFragment,
    private val minState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val target: OrderBnplFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = FlowCollectionJob(flow, target)
        // Suspends until the owner is destroyed. The same collector reruns each time the lifecycle
        // reaches minState again.
        owner.repeatOnLifecycle(minState, collector)
    }
}
