/*
 * Ties collection of a flow, done by ContextFlowCollectLambda with the owner and context, to a
 * fragment's lifecycle state.
 */
package payment.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCollectLambda(
    private val lifecycleOwner: SPayScreenFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val owner: SPayScreenFragment,
    private val context: Context,
) {

    // Restarts the collection every time the owner reaches the given lifecycle state
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends the caller until the owner is destroyed, so invoke does not
        // return before then.
        lifecycleOwner.repeatOnLifecycle(state) {
            // A new collector is built on each restart, scoped to the repeat block.
            ContextFlowCollectLambda(flow, owner, context).invoke(this)
        }
    }

}
