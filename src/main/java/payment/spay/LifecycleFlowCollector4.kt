/*
 * Runs CollectorTarget with the given flow and target inside repeatOnLifecycle on the owner.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleFlowCollector4(
    lifecycleOwner: AgreementFragment2,
    minState: Lifecycle.State,
    flow: Flow<*>,
    target: AgreementFragment2,
) {
    // The block is cancelled when the owner drops below minState, and it is started again each
    // time the owner reaches minState.
    lifecycleOwner.repeatOnLifecycle(minState) {
        CollectorTarget(flow, target)
    }
}
