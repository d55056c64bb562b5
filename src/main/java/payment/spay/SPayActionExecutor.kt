package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class SPayActionExecutor(
    private val sPayRepository: SPayRepository,
    private val sPaySdkReducer: Reducer,
    private val fraudMonResultHandler: FraudMonResultHandler,
    private val featuresHandler: PaymentStore
) : BaseEffectHandler<PaymentTokenRequestParams, LogoutActions, LogoutState>() {

    /**
     * The action runs its own execution on the background dispatcher, given the repository,
     * reducer and store it needs.
     */
    override suspend fun execute(params: LogoutActions, backgroundDispatcher: CoroutineDispatcher) {
        // Adding SupervisorJob means a failing child coroutine started inside does not cancel its
        // siblings.
        withContext(backgroundDispatcher + SupervisorJob()) {

            params.runExecution(sPayRepository, sPaySdkReducer, backgroundDispatcher, featuresHandler)
        }
    }
}
