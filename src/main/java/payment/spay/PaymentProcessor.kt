package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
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
        // The new SupervisorJob becomes this block's parent, so the block is no longer a child of
        // the caller's job.
        withContext(dispatcher + SupervisorJob()) {
            runPayment(input, dispatcher)
        }
    }
}
