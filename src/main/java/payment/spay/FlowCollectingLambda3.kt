package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow with a collector bound to the fragment
class FlowCollectingLambda3(
    private val flow: Flow<Any?>,
    private val sink: AgreementFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(AgreementFlowCollector(sink))
    }
}
