/*
 * Collects a flow for a TdsBindingFragment, which serves as both lifecycle owner and collector.
 * The block starts each time the fragment reaches minState and is cancelled when it drops below.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class TdsBindingLifecycleFlowCollector (private val lifecycleOwner: TdsBindingFragment, private val minState: Lifecycle.State, private val flow: Flow<*>, private val collector: TdsBindingFragment)
{
     // The collecting lambda is handed to repeatOnLifecycle as its block.
     @Suppress("UNCHECKED_CAST")
     suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(
            minState,
            TdsBindingFlowCollectLambda(flow, null, collector) as suspend CoroutineScope.() -> Unit
        )
    }

}
