/*
 * Runs CollectFlowLambda7 over flow and stateHandler each time viewModel's lifecycle reaches
 * minState.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCollect(val viewModel: ScreenLifecycleOwner, val `minState` : Lifecycle.State, val `flow` : Flow<Any?>, val stateHandler: ScreenLifecycleOwner) {
    /**
     * Returns only once the lifecycle is destroyed or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        viewModel.repeatOnLifecycle(minState, CollectFlowLambda7(flow, null, stateHandler))
    }
}
