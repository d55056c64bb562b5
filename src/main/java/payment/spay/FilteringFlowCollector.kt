/*
 * Wraps a collector and passes on only CheckTDsBinding values, dropping every other value,
 * including null.
 */
package payment.spay

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringFlowCollector(val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when(value) {
        is CheckTDsBinding -> collector.emit(value = value)
        else -> Unit
    }
}
