/*
 * Suspending block that passes a RedirectPaymentStateCollector, built from the flow and fragment,
 * to repeatOnLifecycle, so it restarts whenever the owner reaches the given state and is cancelled
 * when the owner falls below it.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ObserveOnLifecycle(
    val lifecycleOwner: RedirectPaymentFragment,
    val state: Lifecycle.State,
    val stateFlow: StateFlow<*>,
    val fragment: RedirectPaymentFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(state, RedirectPaymentStateCollector(stateFlow, fragment))
    }
}
