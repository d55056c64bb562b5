/*
 * Collects the state flow into the order summary binding, using the given context, while the
 * owner's lifecycle is at least the given state. repeatOnLifecycle stops collecting below that
 * state and starts again when the state returns.
 */
package payment.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class RepeatOnLifecycleContextSuspendLambda(
    private val owner: LifecycleOwnerBinding,
    private val state: Lifecycle.State,
    private val flow: Flow<SPayState>,
    private val binding: OrderSummaryBinding,
    private val context: Context,
) {

    suspend fun run() {
        owner.repeatOnLifecycle(state, RepeatOnLifecycleBindingCollector(flow = flow, binding, context))
    }
}
