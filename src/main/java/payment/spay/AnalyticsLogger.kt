/*
 * Sends binding analytics through a tracker that both methods cast to BindingAnalytics. One
 * records the OTP confirm step with a strategy label, and the other forwards a failure message
 * with an optional status and API error.
 */
package payment.spay

import spay.sdk.domain.model.response.ErrorEntity

internal object AnalyticsLogger {
    fun logConfirmStrategy(tracker: AnalyticsTracker, strategy: String) {
        // The cast throws ClassCastException for any other AnalyticsTracker.
        val bindingAnalytics = tracker as BindingAnalytics
        val data = mapOf("Strategy" to strategy, "Step" to "Confirm")
        bindingAnalytics.analytics.track(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_GOOD_BINDING_OTP,
                category = AnalyticsCategory.LC,
                data = data
            )
        )
    }

    fun reportError(
        tracker: AnalyticsTracker,
        message: String,
        paymentStatus: PaymentStatus? = null,
        error: ErrorEntity.ApiError? = null
    ) {
        (tracker as BindingAnalytics).logFailBindingError(message, paymentStatus, error)
    }
}
