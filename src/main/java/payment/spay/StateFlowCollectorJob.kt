/*
 * Collects a StateFlow into a StateCollector, restarting whenever the owner re-enters
 * minActiveState and cancelling when it leaves it.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun StateCollectorOwner.collectStateFlowJob(
    minActiveState: Lifecycle.State,
    stateFlow: StateFlow<*>,
    collector: StateCollector
) {
    repeatOnLifecycle(minActiveState, StateCollectorBlock(stateFlow, collector))
}
