/*
 * While owner is at least minState, repeatOnLifecycle runs RepeatBlock over the flow, handler and
 * extra, cancels it below that state and restarts it on return; collect() suspends until owner is
 * destroyed.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector6(
    val owner: OrderBnplFragment,
    val minState: Lifecycle.State,
    val flow: Flow<*>,
    val handler: StateFlowCollector,
    val extra: OrderBnplFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(
            minState,
            RepeatBlock(flow, null, handler, extra) as suspend CoroutineScope.() -> Unit
        )
    }
}
