package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

class SPayEffectHandler(
    val sPayRepository: SPayRepository,
    val sPaySdkReducer: SPaySdkReducer
) : BaseEffectHandler<SPayEffect>() {

    override suspend fun runOnDispatcher(event: SPayEffect, dispatcher: CoroutineDispatcher) {
        // With a SupervisorJob parent, one failing child does not cancel the others.
        withContext(dispatcher + SupervisorJob(), HandleEffectLambda(this, event, dispatcher, null))
    }
}
