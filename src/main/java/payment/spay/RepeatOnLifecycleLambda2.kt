/*
 * Collects a flow into a FraudReviewCollector for the fraud-review fragment only while
 * lifecycleOwner is at least minState, restarting collection on each re-entry.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Wrapper for Lifecycle.repeatOnLifecycle with Flow
suspend fun repeatOnLifecycleLambda2(
    lifecycleOwner: SPayFraudReviewFragment,
    minState: Lifecycle.State,
    flow: Flow<*>,
    owner: SPayFraudReviewFragment,
) {
    lifecycleOwner.repeatOnLifecycle(minState) {
        flow.collect(FraudReviewCollector(owner))
    }
}
