/*
 * Collects the flow only while the lifecycle is at least minState, restarting on each re-entry,
 * and hands every non-null value to the handler as a new view state.
 */
package payment.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun ScreenLifecycleOwner.CollectWithLifecycleLambda(
    minState: Lifecycle.State, flow: Flow<Any?>, handler: ViewStateCollector, c: Context, scope: ScreenLifecycleOwner
) = repeatOnLifecycle(minState) {
    flow.collect { value ->
        if (value != null) {
            handler.onViewStateChanged(value, c)
        }
    }
}
