/*
 * Collects the flow only while this screen's lifecycle is at least minActiveState, and restarts
 * collection each time it reaches that state again. Each value is passed, together with the flow,
 * to stateHandler.reduce.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun StateObservingScreen.collectOnLifecycle(
    minActiveState: Lifecycle.State,
    flow: StateFlow<Any>,
    stateHandler: StateObservingScreen
) {
    this@collectOnLifecycle.repeatOnLifecycle(
        state = minActiveState,
        block = { flow.collectState(collector = { event -> stateHandler.reduce(event, flow) }) }
    )
}
