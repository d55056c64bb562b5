/*
 * Connects this SDK's AnalyticsEvent to the shared BaseAnalyticsSender pipeline. send2 converts
 * the event with toBaseEvent and passes it to the inherited send. getBaseParams and sendImpl
 * override BaseAnalyticsSender hooks: the first returns the parameters built by the repository,
 * and the second wraps the event name and those parameters in a MetricsEvent for the metrics
 * client.
 */
package ru.rustore.sdk.universalpush.rustore.analytics

import com.vk.push.common.Logger
import com.vk.push.common.analytics.AnalyticsTimingsStore
import com.vk.push.common.analytics.BaseAnalyticsEvent
import com.vk.push.core.analytics.BaseAnalyticsSender
import com.vk.push.core.feature.FeatureManager
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.rustore.sdk.metrics.MetricsClient
import ru.rustore.sdk.metrics.MetricsEvent
import ru.rustore.sdk.reactive.single.a
import ru.rustore.sdk.reactive.single.b
import ru.rustore.sdk.core.util.a
import ru.rustore.sdk.universalpush.analytics.AnalyticsEvent
import ru.rustore.sdk.universalpush.analytics.AnalyticsSender
import ru.rustore.sdk.universalpush.rustore.data.repository.BaseUniversalAnalyticsRepository

/**
 * Logging goes through a child logger created with the tag UniversalAnalyticsSender.
 */
internal class UniversalAnalyticsSender(
    private val metricsClient: MetricsClient,
    private val repository: BaseUniversalAnalyticsRepository,
    timingsStore: AnalyticsTimingsStore,
    featureManager: FeatureManager,
    logger: Logger
) : BaseAnalyticsSender(featureManager, timingsStore, logger.createLogger("UniversalAnalyticsSender")),
    AnalyticsSender {

    /**
     * Entry point for the universal push AnalyticsSender interface; the event is adapted before
     * the inherited send receives it.
     */
    override fun send2(event: AnalyticsEvent) {
        send(event.toBaseEvent())
    }

    /**
     * Each call rebuilds the map, so the device fields are read again every time; only the country
     * id is cached.
     */
    override suspend fun getBaseParams(): Map<String, String> =
        repository.buildParams()

    override suspend fun sendImpl(event: BaseAnalyticsEvent, params: Map<String, String>) {
        // The metrics call reports back through a chained callback, so the coroutine stays
        // suspended until that callback is handed the continuation.
        suspendCancellableCoroutine { continuation ->
            // Errors from the metrics client are swallowed; the coroutine resumes either way.
            metricsClient.a(MetricsEvent(event.eventName, params))
                .a { Unit }
                .b { continuation.a(Unit) }
        }
    }

}
