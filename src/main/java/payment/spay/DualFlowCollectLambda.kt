/*
 * Collects the order state flow into an OrderStateCollector built from the second fragment and
 * target, restarting collection each time the lifecycle re-enters minState.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Wrapper for Lifecycle.repeatOnLifecycle
suspend fun dualFlowCollect(
    lifecycleOwner: OrderFragment,
    minState: Lifecycle.State,
    primaryFlow: OrderStateFlow,
    secondaryOwner: OrderFragment,
    target: ViewStateCollector,
) {
    lifecycleOwner.repeatOnLifecycle(minState) {
        primaryFlow.collect(OrderStateCollector(secondaryOwner, target))
    }
}
