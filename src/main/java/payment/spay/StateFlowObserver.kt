/*
 * Collects a StateFlow into a view-event handler while the owner's lifecycle is at or above
 * minActiveState, and stops collecting below it.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun ViewEventOwner.collectStateFlowWhenStarted(
    minActiveState: Lifecycle.State,
    stateFlow: StateFlow<*>,
    collector: ViewEventHandler
) {
    repeatOnLifecycle(minActiveState, StateObserverBlock(stateFlow, collector))
}
