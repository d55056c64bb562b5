/*
 * Effect handler that runs a PaymentRequest through runPayment on the dispatcher it is given. It
 * holds the repository, reducer and analytics tracker.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PaymentProcessor(
    val sPayRepository: SPayRepository,
    val sPaySdkReducer: SPaySdkReducer,
    val analyticsTracker: AnalyticsTracker
) : BaseEffectHandler<PaymentRequest>() {

    override suspend fun process(
        input: PaymentRequest,
        dispatcher: CoroutineDispatcher
    ) {
        // The caller's job stays the parent of this block.
        withContext(dispatcher) {
            // process suspends until runPayment finishes, and any exception from runPayment
            // propagates to the caller.
            runPayment(input, dispatcher)
        }
    }
}
