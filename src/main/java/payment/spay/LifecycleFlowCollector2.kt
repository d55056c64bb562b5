/*
 * Collects a flow only while the host lifecycle is at least minState, pairing it with a
 * ConfigObserver and Context. repeatOnLifecycle starts the block on reaching that state, cancels
 * it below, restarts it on return, and returns once destroyed.
 */
package payment.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector2(private val lifecycleOwner: LifecycleHost, private val minState: Lifecycle.State, private val flow: Flow<*>, private val collector: ConfigObserver, private val context: Context)
{
    // The collecting lambda is handed to repeatOnLifecycle as its block.
    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(
            minState,
            FlowCollectLambdaContext(flow, null, collector, context) as suspend CoroutineScope.() -> Unit
        )
    }

}
