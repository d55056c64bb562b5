/*
 * Collects every value of the flow, handing each one to the state handler through
 * ScreenStateCollector.
 */
package payment.spay

import kotlinx.coroutines.flow.Flow

class CollectFlowLambda6(private val flow: Flow<*>, private val collector: ScreenStateHandler) {

    suspend fun invoke() {
        flow.collect(ScreenStateCollector(collector))
    }
}
