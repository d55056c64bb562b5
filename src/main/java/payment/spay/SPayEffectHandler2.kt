package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class SPayEffectHandler2(
    private val sPayRepository: SPayRepository,
    private val sPaySdkReducer: SPaySdkReducer,
    private val analyticsTracker: AnalyticsTracker
) : BaseEffectHandler<SPayEffect>() {
    /**
     * Runs the effect on [dispatcher] under a supervisor job.
     */
    override suspend fun execute(effect: SPayEffect, dispatcher: CoroutineDispatcher) {
        // The new SupervisorJob replaces the caller's Job as the parent of the body inside this
        // context.
        withContext(dispatcher + SupervisorJob()) {
            executeEffectBody(sPayRepository, effect, dispatcher)
        }
    }
}
