/*
 * Passes each string value of the flow to the config observer until the coroutine is cancelled.
 */
package payment.spay

import kotlinx.coroutines.flow.StateFlow

internal class StateFlowCollectorSuspendLambda(
    private val flow: StateFlow<String>,
    private val observer: ConfigObserver,
) {

    suspend fun run() {
        flow.collect(collector = ResultFlowCollector(observer))
    }
}
