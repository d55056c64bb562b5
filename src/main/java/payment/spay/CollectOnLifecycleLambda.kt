/*
 * Collects a state flow only while the owner's lifecycle is at least minState: repeatOnLifecycle
 * cancels collection when the state drops below it and starts a fresh collection on each return.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

class CollectOnLifecycleLambda(private val lifecycleOwner: ScreenLifecycleOwner,
                               private val minState: Lifecycle.State,
                               private val flow: StateFlow<*>,
                               private val viewStateCollector: ViewStateCollector) {

    suspend fun invoke() {
        lifecycleOwner.repeatOnLifecycle(minState) {
            CollectFlowLambda4(flow, viewStateCollector).invoke()
        }
    }
}
