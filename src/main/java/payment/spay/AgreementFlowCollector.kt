/*
 * Collects the flow, passing each emitted value, nulls included, to a new AgreementCollector bound
 * to holder.
 */
package payment.spay

import kotlinx.coroutines.flow.Flow

internal class AgreementFlowCollector<T>(
    private val flow: Flow<T?>,
    private val holder: AgreementHolder
) {

    suspend fun collectFlow() {
        @Suppress("UNCHECKED_CAST")
        (flow as Flow<Any?>).collect(AgreementCollector(holder))
    }
}
