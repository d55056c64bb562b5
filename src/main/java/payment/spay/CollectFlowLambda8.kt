package payment.spay

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] with a [SpayStatusCollector] built from the handler and context.
 */
class CollectFlowLambda8(
    private val flow: Flow<Any?>,
    private val collector: SpayStatusHandler,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new collector is made per call, and the call suspends until the flow completes or is
        // cancelled.
        flow.collect(SpayStatusCollector(collector, context))
    }
}
