/*
 * Forwards only the form URL of each received CheckTDsBinding to the wrapped string collector.
 */
package payment.spay

import kotlinx.coroutines.flow.FlowCollector

class TextFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<CheckTDsBinding> {

    override suspend fun emit(value: CheckTDsBinding) {
        val formUrl = value.formUrl
        collector.emit(formUrl)
    }
}
