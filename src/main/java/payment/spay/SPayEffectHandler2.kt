package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SPayEffectHandler2(
    private val sPayRepository: SPayRepository,
    private val sPaySdkReducer: SPaySdkReducer,
    private val analyticsTracker: AnalyticsTracker
) : BaseEffectHandler<SPayEffect>() {
    /**
     * Runs the effect on [dispatcher] under the caller's job.
     */
    override suspend fun execute(effect: SPayEffect, dispatcher: CoroutineDispatcher) {
        // The caller's Job stays the parent of the body inside this
        // context.
        withContext(dispatcher) {
            executeEffectBody(sPayRepository, effect, dispatcher)
        }
    }
}
