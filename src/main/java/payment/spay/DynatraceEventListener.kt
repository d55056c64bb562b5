/*
 * Turns each analytics event into named values handed to Dynatrace: view, event, SDK version,
 * order id and merchant login every time, and the HTTP code, error code, parsing error, action
 * params, session id and error only when they are non-null.
 */
package payment.spay

import com.dynatrace.android.agent.Dynatrace

internal class DynatraceEventListener(
    private val owner: DynatraceOwner
) : AnalyticsEventListener {

    override fun onEvent(event: AnalyticsEvent2) {
        Dynatrace.c(event.name.actionName()).apply {

            c("View", event.view.value)
            c("Event", event.event.value)
            c("SDKVersion", "3.2.3.2")

            // A missing merchantData throws here, so nothing after this point is added for the
            // event.
            val state = owner.state as PaymentState
            val merchantData = state.merchantData
                ?: throw MerchantDataNotInitializedException

            c("orderId", merchantData.orderId)
            c("MerchLogin", merchantData.merchantLogin)

            event.httpCode?.toString()?.let { c("HttpCode", it) }
            event.errorCode?.let { c("ErrorCode", it) }
            event.parsingError?.let { c("ParsingError", it) }
            ActionParamsFormatter.format(event.params)?.let { c("ActionParams", it) }

            SessionIdFormatter.format(state.getSessionId())?.let {
                c("SessionId", it)
            }

            event.error?.let {
                reportError("Error", it)
            }

        }.d()
    }
}
