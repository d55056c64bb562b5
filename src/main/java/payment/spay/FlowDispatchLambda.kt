/*
 * Suspend block that builds a FlowDispatchBlock from the view model, init source and dispatcher,
 * and passes it to FlowKt.A.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowKt

class FlowDispatchLambda(
    private val owner: SPayInitViewModel,
    private val source: InitSource,
    private val dispatcher: CoroutineDispatcher,
) : suspend () -> Unit {
    override suspend fun invoke() {
        FlowKt.A(FlowDispatchBlock(owner, source, dispatcher))
    }
}
