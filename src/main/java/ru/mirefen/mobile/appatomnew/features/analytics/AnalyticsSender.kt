/*
 * Sends analytics events to AppMetrica. activateMetrica must run first with the Application. After
 * that, sendAnalyticsEvent logs each event on a main-thread coroutine and forwards only events
 * whose shouldReport is true. Both activation and reporting do nothing when the feature flag is
 * off or FlavorConfig has no API key, so events are then only logged.
 */
package ru.mirefen.mobile.appatomnew.features.analytics

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.mirefen.mobile.FlavorConfig
import ru.mirefen.mobile.appatomnew.Logger
import ru.mirefen.mobile.appatomnew.isFeatureEnabled

/**
 * Private to this file and never cancelled here, so every launched send job can run for as long as
 * the process lives.
 */
private val scope = CoroutineScope(context = Dispatchers.Main)

private fun sendEvent(eventName: String, params: Map<String, Any>) {
    reportEventToMetrica(eventName, params)
}

internal fun activateMetrica(application: Application) {
    if (isFeatureEnabled()) {
        val apiKey = FlavorConfig.appMetricaApiKey
        apiKey ?: return

        val configBuilder = AppMetricaConfig.newConfigBuilder(apiKey).build()
        AppMetrica.activate(application, configBuilder)
    }
}

public fun sendAnalyticsEvent(event: AnalyticsEvent): Job =
    scope.launch {
        // Runs for every event, whether or not it is reported.
        Logger.log("AnalyticsSender", "send event: ${event.eventName}, params: ${event.params}")
        if (event.shouldReport) {
            sendEvent(event.eventName, event.params)
        }
    }

private fun reportEventToMetrica(eventName: String, params: Map<String, Any>) {
    val key = FlavorConfig.appMetricaApiKey
    key ?: return

    if (isFeatureEnabled()) AppMetrica.reportEvent(eventName, params)
}
