package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects [flow] into [target] every time [owner] reaches at least [minState].
 */
internal class WhenStartedStateCollector(
    private val owner: BnplOrderFragment,
    private val minState: Lifecycle.State,
    private val flow: StateFlow<*>,
    private val target: BnplOrderFragment,
) {
    /**
     * Collection is cancelled below minState and restarted on return. A StateFlow restart delivers
     * the current value first.
     */
    suspend fun collect() = owner.repeatOnLifecycle(minState) {
        flow.collect { state -> target.render(state) }
    }
}
