package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects [flow] into [target] every time [owner] reaches at least [minState].
 */
internal class WhenStartedFlowCollector(
    private val owner: SPaySdkReducer,
    private val minState: Lifecycle.State,
    private val flow: StateFlow<*>,
    private val target: SPaySdkReducer,
) {
    /**
     * Collection is cancelled when owner drops below minState and restarts when it returns. A
     * StateFlow restart delivers the current value first.
     */
    suspend fun collect() = owner.repeatOnLifecycle(minState) {
        flow.collect { state -> target.render(state) }
    }
}
