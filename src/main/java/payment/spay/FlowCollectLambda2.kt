/*
 * Suspend block that collects the flow into an SPayDivaricationCollector for the owner fragment,
 * ignoring its scope argument.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectLambda2(
    private val flow: Flow<Any?>,
    private val owner: SPayDivaricationFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(SPayDivaricationCollector(owner))
    }
}
