/*
 * Sends a pay-binding request through the repository inside the given dispatcher and handles only
 * failures, because onSuccess is empty. A BestChangeErrorState failure is sent to binding
 * analytics and shown under the pay-binding scope tag. Any other failure goes to checkError.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.request.PayBindingRequestBody

class PayBindingUseCase(
    private val sPayRepository: SPayRepository,
    private val sPaySdkReducer: SPaySdkReducer,
    private val analyticsTracker: AnalyticsTracker
) : BaseEffectHandler() {

    override suspend fun executeBinding(
        payBindingEffect: Any?,
        coroutineDispatcher: CoroutineDispatcher,
    ) {
        // This is an unchecked cast: a null or wrong-typed effect throws ClassCastException here,
        // before the dispatcher switch and the request.
        val payBindingBody = payBindingEffect as PayBindingRequestBody
        withContext(coroutineDispatcher) {
            executeBindingBlock(
                payBindingUseCase = this@PayBindingUseCase,
                payBindingBody = payBindingBody,
                coroutineDispatcher = coroutineDispatcher
            )
        }
    }

    private fun executeBindingBlock (
        payBindingUseCase: PayBindingUseCase,
        payBindingBody: PayBindingRequestBody,
        coroutineDispatcher: CoroutineDispatcher
    ) {
        sPayRepository.payBinding(
            body = payBindingBody,
            handler = object : Result<PayBindingInteractorStates> {
                override fun onSuccess(value: PayBindingInteractorStates) {

                }

                // A null error is not a BestChangeErrorState, so it falls through to checkError.
                override fun onFailure(error: PayBindingInteractorStates?) {
                    if (error is BestChangeErrorState) {
                        analyticsTracker.binding?.sendErrorAnalytics(
                            errorEntity = error.error,
                            event = PayBindCardOrderIdEvent()
                        )
                        error.showError(
                            tag = Constants.PAY_BINDING_SCOPE_TAG,
                            providerName = PaymentOptionInfo.Spay.PROVIDER_ID
                        )
                        // Returning here keeps an error that was already shown from also reaching
                        // checkError.
                        return
                    }
                    payBindingUseCase.checkError(error)
                }
            }
        )
    }
}
