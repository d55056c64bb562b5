/*
 * Suspend block that collects the flow into a ViewCollectorBlock for the owner fragment, ignoring
 * its scope argument.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectLambdaTdsBinding(
    private val flow: Flow<Any?>,
    private val owner: TdsBindingFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(ViewCollectorBlock(owner))
    }
}
