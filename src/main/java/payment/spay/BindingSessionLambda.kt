/*
 * Each outcome of the pay-with-binding flow becomes a single action dispatched to the holder's
 * store at the end. A retry action goes out first, then come the tag gate, the config check, the
 * IP fetch, the start analytics and the session request.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * Binding-session path entry. Gates on the PAY_BINDING tag, fetches the IP, then
 * requests a binding session id via [getBindingSessionId]. Success -> BindingSessionReady,
 * Failure -> NoInternet retry or error.
 */
internal suspend fun BindingSessionHolder.runBindingSession(
    request: BindingSessionRequest,
    dispatcher: CoroutineDispatcher
) {
    // Dispatched before any check, so every run, retries included, starts with this action.
    store.dispatch(RetryAction(RetryReason()))
    // When the tag is off, nothing is fetched or requested and only the AccessDenied error is
    // dispatched.
    if (!paymentOptions.isTagEnabled(PaymentTag.PAY_BINDING, null)) {
        store.dispatch(OtpErrorAction(ErrorEntity.AccessDenied, isAuth = false))
        return
    }
    // A missing config throws out of the function after the retry action, with no result action
    // dispatched.
    val sdkConfig = configLoader.config ?: throw SPayConfigMissingException
    featureMarker.fetchIp(sdkConfig.schema.getIpUrl.formatByTemplate())
    val analytics = paymentAnalytics as PaymentAnalytics
    analytics.eventSender.send(
        AnalyticsEvent(
            AnalyticsEventName.LC_BINDING_PAYMENT_START, null, AnalyticsCategory.LC,
            mapOf("Strategy" to "PayWithBinding", "Step" to "StartBindingSession"),
            null, null, null, null
        )
    )
    analytics.logStrategy("PayWithBinding", null)

    val sessionRequest = BindingSessionIdRequestBody(request.token, request.logo)
    val result = repository.getBindingSessionId(sessionRequest)
    val stateAction: BaseDialogFragment = when (result) {
        is ContentResponse.Failure -> {
            if (result.error is ErrorEntity.NoInternet) {
                // The effect reruns the whole function with the same request and dispatcher,
                // starting again from the retry action and tag gate.
                NoInternetState(
                    NoInternetEffect {
                        runBindingSession(request, dispatcher)
                    }
                )
            } else {
                // Any failure other than no-internet is logged with the error's string form before
                // becoming the error action.
                analytics.logFailBindingSession(result.error.toString(), "PayWithBinding")
                OtpErrorAction(result.error, isAuth = false)
            }
        }
        is ContentResponse.Success -> {
            // A success with a null body throws here.
            val body = result.data!!
            analytics.eventSender.send(
                AnalyticsEvent(
                    AnalyticsEventName.LC_GOOD_BINDING_SESSION, null, AnalyticsCategory.LC,
                    mapOf("Strategy" to "PayWithBinding", "Step" to "LegacyPayWithBindingSession"),
                    null, null, null, null
                )
            )
            BindingSessionReady(body)
        }

    }
    store.dispatch(stateAction)
}
