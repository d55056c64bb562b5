/*
 * Collects the suggestions state flow into the phone number fragment while the owner's lifecycle
 * is at least minState.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

class RepeatOnLifecycleAction(
    private val owner: PhoneNumberFragment,
    private val minState: Lifecycle.State,
    private val flow: StateFlow<SuggestionsState>,
    private val target: PhoneNumberFragment
) {
    /**
     * Suspends until the lifecycle is destroyed. It restarts the block each time minState is
     * reached and cancels it when the lifecycle drops below.
     */
    suspend fun execute() = owner.repeatOnLifecycle(minState, CollectFlowLambda4(flow, target))
}
