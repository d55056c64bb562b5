/*
 * Collects a flow with an event handler and a context only while the fragment lifecycle is at
 * least minState, cancelling the collection when the lifecycle falls below that state and starting
 * a new CollectFlowLambda5 run each time it climbs back.
 */
package payment.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CollectWithContextLambda(private val lifecycleOwner: FragmentLifecycleOwner,
                               private val minState: Lifecycle.State,
                               private val flow: Flow<*>,
                               private val eventHandler: ViewEventHandler,
                               private val context: Context) {

    suspend fun invoke() {
        lifecycleOwner.repeatOnLifecycle(minState) {
            CollectFlowLambda5(flow, eventHandler, context).invoke()
        }
    }
}
