/*
 * Factory for the analytics repository that fetches its three data sources through
 * RuStorePushProvider's lazy getters, so they are built on first use.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import ru.rustore.sdk.universalpush.rustore.data.repository.BaseUniversalAnalyticsRepository

internal class AnalyticsRepositoryLambda : Function0<BaseUniversalAnalyticsRepository> {
    /**
     * Must be assigned before invoke runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provider: RuStorePushProvider

    override fun invoke() = BaseUniversalAnalyticsRepository(
        sdkInfoDataSource = RuStorePushProvider.getSdkInfoSource(provider),
        deviceInfoDataSource = RuStorePushProvider.getDeviceInfoSource(provider),
        deviceIdRepository = RuStorePushProvider.getDeviceIdRepository(provider)
    )
}
