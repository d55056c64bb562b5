package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SPayEffectHandler(
    val sPayRepository: SPayRepository,
    val sPaySdkReducer: SPaySdkReducer
) : BaseEffectHandler<SPayEffect>() {

    override suspend fun runOnDispatcher(event: SPayEffect, dispatcher: CoroutineDispatcher) {
        // Runs the effect on the given dispatcher as a child of the calling scope.
        withContext(dispatcher, HandleEffectLambda(this, event, dispatcher, null))
    }
}
