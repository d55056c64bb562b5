/*
 * Base class for analytics events: a subclass supplies eventName and fills the mutable params map,
 * and the sender reads shouldReport to decide whether the event goes on to AppMetrica.
 */
package ru.mirefen.mobile.appatomnew.features.analytics

abstract class AnalyticsEvent(
  private val silent: Boolean = false,
  private val reportToMetrica: Boolean = false,
) {
  abstract val eventName: String
  internal val params: MutableMap<String, Any> = mutableMapOf()

  internal val shouldReport
    get() = reportToMetrica

  internal val paymentUiKey = "new_payment_ui"
  internal val sumChangedKey = "new_sum_was_change"
  internal val serviceChangedKey = "new_service_was_change"
  internal val oldServiceChangedKey = "old_service_was_change"
}
