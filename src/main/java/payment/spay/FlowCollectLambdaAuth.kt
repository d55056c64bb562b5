/*
 * Suspend block that collects the flow into an AuthCollector for the owner fragment, ignoring its
 * scope argument.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectLambdaAuth(
    private val flow: Flow<Any?>,
    private val owner: AuthFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(AuthCollector(owner))
    }
}
