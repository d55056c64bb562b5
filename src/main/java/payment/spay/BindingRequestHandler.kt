/*
 * Executes a pay-binding effect by switching to the supplied dispatcher and calling requestBinding
 * with it.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.request.PayBindingRequestBody

class BindingRequestHandler(
    private val repository: SPayRepository,
    private val reducer: SPaySdkReducer,
    private val analytics: AnalyticsTracker,
) : BaseEffectHandler() {
    override suspend fun execute(effect: Any?, dispatcher: CoroutineDispatcher) {
        // The cast throws on a null or differently typed effect.
        effect as PayBindingRequestBody
        withContext(dispatcher) {
            requestBinding(effect, dispatcher)
        }
    }
}
