package payment.spay

import kotlinx.coroutines.flow.Flow

/**
 * Collects data from [flow] and forwards it to [target].
 */
class FlowForwardingAction<T : Any>(private val flow: Flow<T>, private val target: FraudReviewFragment) {
    /**
     * Suspends until the flow completes, passing each value to one FraudReviewTargetCollector.
     */
    suspend fun collect() = flow.collect(FraudReviewTargetCollector(target))
}
