/*
 * Suspend block that collects the flow into a HelpersCollector for the owner fragment, ignoring
 * its scope argument.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectLambdaHelpers(
    private val flow: Flow<Any?>,
    private val owner: HelpersFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(HelpersCollector(owner))
    }
}
