/*
 * Collects the given flow and hands each value to a NoMatchingCardsEventCollector built from the
 * stored event provider and fragment. collectFlow suspends until the flow completes.
 */
package payment.spay

import kotlinx.coroutines.flow.Flow

class FlowCollectingLambda(
    private val flow: Flow<*>,
    private val fmContextHandler: EventFlowProvider,
    private val fmRuleEngine: NoMatchingCardsFragment
){
    suspend fun collectFlow() {
        flow.collect(
            NoMatchingCardsEventCollector(
                fmContextHandler,
                fmRuleEngine
            )
        )
    }
}
