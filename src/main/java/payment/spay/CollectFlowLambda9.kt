/*
 * Collects the flow through a ViewStateEmitter built around the collector, suspending until
 * collection ends.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectFlowLambda9(private val flow: Flow<Any?>, private val collector: ViewStateCollector) {

    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(ViewStateEmitter(collector))
    }

}
