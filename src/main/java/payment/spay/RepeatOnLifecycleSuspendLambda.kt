/*
 * Collects the BNPL order state into the fragment, which is both owner and handler, while its
 * lifecycle is at least the given state, and restarts collection each time it returns.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

internal class RepeatOnLifecycleSuspendLambda(
    private val owner: BnplOrderFragment,
    private val state: Lifecycle.State,
    private val flow: StateFlow<BnplOrderState>,
    private val handler: BnplOrderFragment,
) {

    suspend fun run() {
        owner.repeatOnLifecycle(state, RepeatOnLifecycleCollector(flow = flow, handler))
    }
}
