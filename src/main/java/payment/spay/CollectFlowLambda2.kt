/*
 * Wraps a suspending block that collects the given state flow into a WebAuthStateCollector built
 * for the fragment.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CollectFlowLambda2(
    val stateFlow: MutableStateFlow<*>,
    val fragment: WebAuthFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateFlow.collect(WebAuthStateCollector(fragment))
    }
}
