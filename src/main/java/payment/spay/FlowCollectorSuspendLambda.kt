/*
 * Collects the SDK view-state flow into the handler. Because it is a StateFlow, collect suspends
 * until the coroutine is cancelled.
 */
package payment.spay

import kotlinx.coroutines.flow.StateFlow

internal class FlowCollectorSuspendLambda(
    private val flow: StateFlow<SPaySdkViewState>,
    private val handler: SPaySdkStateHandler,
) {

    suspend fun run() {
        flow.collect(SPaySdkViewStateFlowCollector(handler))
    }
}
