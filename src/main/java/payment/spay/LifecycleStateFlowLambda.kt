/*
 * Collects any StateFlow into a ConfigStateCollector for the observer, cancelling below minState
 * and restarting each time the fragment reaches it again.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

// Wrapper for Lifecycle.repeatOnLifecycle with StateFlow
suspend fun collectConfig(
    lifecycleOwner: ConfigFragment,
    minState: Lifecycle.State,
    stateFlow: StateFlow<*>,
    owner: ConfigObserver,
) {
    lifecycleOwner.repeatOnLifecycle(minState) {
        stateFlow.collect(ConfigStateCollector(owner))
    }
}
