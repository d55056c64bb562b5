/*
 * Collects the flow, passing each emitted value, nulls included, to a new StateCollector2 bound to
 * owner.
 */
package payment.spay

import kotlinx.coroutines.flow.Flow

internal class StateFlowCollector2<T>(
    private val flow: Flow<T?>,
    private val owner: StateHolder2
) {

    suspend fun collectFlow() {
        @Suppress("UNCHECKED_CAST")
        (flow as Flow<Any?>).collect(StateCollector2(owner))
    }
}
