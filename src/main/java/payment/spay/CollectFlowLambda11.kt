/*
 * Suspend block that collects the flow into a BnplOrderCollector wrapping the fragment, suspending
 * until collection ends.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectFlowLambda11(
    val flow: Flow<*>,
    val outputDir: BnplOrderFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(BnplOrderCollector(outputDir))
    }
}
