/*
 * Confirms the one-time password for a card binding and turns the repository's answer into one
 * store action. It first dispatches an error-state action, waits for the repository's
 * confirmBindingOtp result, and then maps the result. A missing connection gives a retry effect,
 * and other failures become a password state. A success is mapped with error code 0.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.confirmationOneTimePasswordState

internal class ConfirmBindingOtpSuspendLambda(
    private val model: ConfirmOtpModel,
    private val params: ConfirmBindingOtpParams,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun run() {
        model.store.dispatch(ErrorStateAction(errorMapper = ErrorMapper()))
        val result = model.repository.confirmBindingOtp(request = params.request)
        val action = when (result) {
            is ContentResponse.Failure -> {
                val error = result.error
                if (error is ErrorEntity.NoInternet) {
                    // The retry calls model.confirmBindingOtp again with the same params and
                    // dispatcher, so the whole request runs once more.
                    NoInternetState(
                        noInternetEffect = NoInternetEffect(retry = { model.confirmBindingOtp(params, dispatcher) }),
                    )
                } else {
                    // A non-API error, or a code that is not a number, falls back to 2. For
                    // example, the code "abc" gives 2.
                    val errorCode = (error as? ErrorEntity.ApiError)?.errorCode?.toIntOrNull() ?: 2
                    // Only the first-attempt state and the expired-code state keep the timer
                    // screen. Every other password state is shown as an OTP API error carrying the
                    // same code.
                    when (val state = confirmationOneTimePasswordState(params.mobilePhone, errorCode, params.cardNumber)) {
                        is OtpStateFirst,
                        is ConfirmCodeLifetimeExpired,
                        -> ConfirmOtpResultWithTimer(result = state, params.timerTime)
                        else -> ShowErrorAction(ErrorEntity.OTPApiError(errorCode = errorCode), false)
                    }
                }
            }
            is ContentResponse.Success -> {
                ConfirmOtpResultWithTimer(
                    result = confirmationOneTimePasswordState(params.mobilePhone, errorCode = 0, params.cardNumber),
                    params.timerTime,
                )
            }
        }
        // Exactly one action is dispatched for each response.
        model.store.dispatch(action)
    }
}
