/*
 * Base type for analytics events: a fixed event name plus string key-value properties.
 */
package ru.rustore.sdk.universalpush.analytics

internal abstract class AnalyticsEvent(
    val eventName: String
) {
    abstract val properties: Map<String, String>
}
