/*
 * Single-method sink for AnalyticsEvent values; as a fun interface it can be written as a lambda.
 */
package ru.rustore.sdk.universalpush.analytics

internal fun interface AnalyticsSender {

    fun send(event: AnalyticsEvent)
}
