/*
 * Factory for UniversalAnalyticsSender. It takes a MetricsClient from
 * MetricsClient.b.a(application) and gets the analytics repository, timings store, feature manager
 * and logger through RuStorePushProvider's getters, and each lazy is forced on first invoke.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import ru.rustore.sdk.metrics.MetricsClient
import ru.rustore.sdk.universalpush.rustore.analytics.UniversalAnalyticsSender

internal class AnalyticsSenderLambda : Function0<UniversalAnalyticsSender> {
    lateinit var provider: RuStorePushProvider

    override fun invoke() = UniversalAnalyticsSender(
        metricsClient = MetricsClient.b.a(provider.application),
        repository = RuStorePushProvider.getAnalyticsRepository(provider),
        timingsStore = RuStorePushProvider.getTimingsStore(provider),
        featureManager = RuStorePushProvider.getFeatureManager(provider),
        logger = RuStorePushProvider.getLogger(provider),
    )
}
