/*
 * While owner is at least minState, repeatOnLifecycle runs HelpersFlowCollectBlock with the flow
 * and observer, cancels it below that state and restarts it on return, suspending until
 * destruction.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleFlowObserver(
    val owner: HelpersFragment,
    val minState: Lifecycle.State,
    val flow: Flow<*>,
    val observer: HelpersFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(
            minState,
            HelpersFlowCollectBlock(flow, null, observer) as suspend CoroutineScope.() -> Unit
        )
    }
}
