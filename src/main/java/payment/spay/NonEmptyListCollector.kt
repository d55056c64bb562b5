package payment.spay

import kotlinx.coroutines.flow.FlowCollector

// Wraps a FlowCollector and passes on only non-empty lists
class NonEmptyListCollector(
    private val downstream: FlowCollector<List<*>>
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        // Empty lists are dropped, so downstream never receives an empty emission.
        if (!value.isEmpty()) {
            downstream.emit(value)
        }
    }
}
