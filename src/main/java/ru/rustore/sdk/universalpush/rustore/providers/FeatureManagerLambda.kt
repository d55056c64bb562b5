/*
 * Builds FeatureManagerImpl from the provider's application, shared OkHttp client, crash reporter
 * repository, device id repository and logger. This forces the HTTP client and device id lazies on
 * the first call.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import com.vk.push.core.feature.FeatureManager
import com.vk.push.core.feature.FeatureManagerImpl

internal class FeatureManagerLambda : Function0<FeatureManager> {
    lateinit var provider: RuStorePushProvider

    override fun invoke() = FeatureManagerImpl(
        application = RuStorePushProvider.getApplication(provider),
        okHttpClient = RuStorePushProvider.getHttpClient(provider),
        crashReporterRepository = RuStorePushProvider.getCrashReporterRepository(provider),
        null,
        deviceIdRepository = RuStorePushProvider.getDeviceIdRepository(provider),
        logger = RuStorePushProvider.getLogger(provider),
    )
}
