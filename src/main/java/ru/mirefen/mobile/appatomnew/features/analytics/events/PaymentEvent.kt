/*
 * Payment analytics event named android_payment. It is always marked for AppMetrica reporting and
 * carries four boolean flags under the payment keys defined in the base class.
 */
package ru.mirefen.mobile.appatomnew.features.analytics.events

import ru.mirefen.mobile.appatomnew.features.analytics.AnalyticsEvent

class PaymentEvent(
    paymentUiChanged: Boolean,
    sumChanged: Boolean,
    serviceChanged: Boolean,
    oldServiceChanged: Boolean,
) : AnalyticsEvent(reportToMetrica = true) {

    override val eventName: String = "android_payment"

    /**
     * Runs after the base constructor, so params already exists and the inherited keys are set.
     */
    init {
        params[paymentUiKey] = paymentUiChanged
        params[sumChangedKey] = sumChanged
        params[serviceChangedKey] = serviceChanged
        params[oldServiceChangedKey] = oldServiceChanged
    }

}
