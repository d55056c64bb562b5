/*
 * Collects a flow into a target while the owner's lifecycle is at least minState, restarting each
 * time that state is re-entered and suspending until destruction.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleRepeatCollector(
    private val owner: ScreenStateHandler,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val target: ScreenStateHandler,
) {

    suspend operator fun invoke() {
        owner.repeatOnLifecycle(
            minState,
            CollectFlowBlock(flow = flow, target = target)
        )
    }
}
