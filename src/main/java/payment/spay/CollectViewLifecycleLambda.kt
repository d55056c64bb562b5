/*
 * Collects the flow only while the lifecycle is at least minState, restarting on each re-entry,
 * and forwards non-null values to the handler as view effects.
 */
package payment.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun FragmentLifecycleOwner.CollectViewLifecycleLambda(
    minState: Lifecycle.State, flow: Flow<Any?>, handler: ViewEventHandler, c: Context
) = repeatOnLifecycle(minState) {
    flow.collect { value ->
        if (value != null) {
            handler.onViewEffect(value, c)
        }
    }
}
