/*
 * While owner is at least minState, repeatOnLifecycle runs StateObserverCollectBlock over the
 * StateFlow and observer, cancels it below that state and restarts it on return, suspending until
 * destruction.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class LifecycleStateCollector(
    val owner: StateObserver,
    val minState: Lifecycle.State,
    val flow: StateFlow<*>,
    val observer: StateObserver
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(
            minState,
            StateObserverCollectBlock(flow, null, observer) as suspend CoroutineScope.() -> Unit
        )
    }
}
