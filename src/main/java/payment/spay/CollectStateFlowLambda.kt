/*
 * Feeds every value of a state flow into a collector wrapping this handler.
 */
package payment.spay

import kotlinx.coroutines.flow.StateFlow

private suspend fun ScreenStateHandler.CollectStateFlowLambda(
    flow: StateFlow<Any?>
) = flow.collect(ScreenStateFlowCollector(this))
