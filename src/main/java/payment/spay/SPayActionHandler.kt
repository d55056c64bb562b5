/*
 * Effect handler that runs an SPay action block on the dispatcher it is given.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Обработчик действий SPay
 */
class  SPayActionHandler(
    val sPayRepository: PaymentExecutor,
    val sPaySdkReducer: SPaySdkReducer
) : BaseEffectHandler() {

    override suspend fun execute(action: Any, dispatcher: CoroutineDispatcher) {
        // Any action that is not CreateOtpSdkUseCaseParams throws ClassCastException before the
        // dispatcher switch.
        val params = action as CreateOtpSdkUseCaseParams
        withContext(dispatcher, SPayActionBlock(this, params, dispatcher))
    }
}
