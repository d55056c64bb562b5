/*
 * Effect handler that runs a logout action by switching to the given background dispatcher and
 * letting the action execute itself. The action receives the repository, reducer and payment
 * store.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SPayActionExecutor(
    private val sPayRepository: SPayRepository,
    private val sPaySdkReducer: Reducer,
    private val fraudMonResultHandler: FraudMonResultHandler,
    private val featuresHandler: PaymentStore
) : BaseEffectHandler<PaymentTokenRequestParams, LogoutActions, LogoutState>() {

    override suspend fun execute(params: LogoutActions, backgroundDispatcher: CoroutineDispatcher) {
        // Runs on the background dispatcher as a child of the caller's job.
        withContext(backgroundDispatcher) {

            // execute returns only after runExecution finishes, since withContext suspends until
            // its block completes.
            params.runExecution(sPayRepository, sPaySdkReducer, backgroundDispatcher, featuresHandler)
        }
    }
}
