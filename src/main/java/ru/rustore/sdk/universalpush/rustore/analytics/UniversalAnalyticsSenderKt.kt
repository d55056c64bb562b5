/*
 * Adapts an AnalyticsEvent into a BaseAnalyticsEvent through an anonymous subclass that keeps its
 * eventName and returns its properties as params.
 */
@file:JvmName("UniversalAnalyticsSenderKt")

package ru.rustore.sdk.universalpush.rustore.analytics

import com.vk.push.common.analytics.BaseAnalyticsEvent
import ru.rustore.sdk.universalpush.analytics.AnalyticsEvent

internal fun AnalyticsEvent.toBaseEvent(): BaseAnalyticsEvent =
    object : BaseAnalyticsEvent(eventName) {
        override fun getParams(): Map<String, String> = properties
    }
