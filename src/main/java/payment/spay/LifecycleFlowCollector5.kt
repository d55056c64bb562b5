/*
 * Collects a flow into a view-state collector only while the screen owner's lifecycle is at or
 * above minActiveState.
 */
package payment.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun ScreenLifecycleOwner.collectFlowWhenStarted(
    minActiveState: Lifecycle.State,
    flow: Flow<*>,
    collector: ViewStateCollector,
    context: Context
) {
    // repeatOnLifecycle starts the block each time that state is reached and cancels it when the
    // lifecycle drops below it.
    repeatOnLifecycle(minActiveState, ViewStateFlowBlock(flow, collector, context))
}
