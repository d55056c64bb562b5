/*
 * Supplies the DeviceIdRepository by calling DeviceIdRepositoryProvider.initIfRequired with the
 * provider's application and logger; provider has to be set before invoke.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import com.vk.push.core.DeviceIdRepository
import com.vk.push.core.deviceid.DeviceIdRepositoryProvider

internal class DeviceIdRepositoryLambda : Function0<DeviceIdRepository> {
    lateinit var provider: RuStorePushProvider

    override fun invoke() = DeviceIdRepositoryProvider.initIfRequired(
        application = RuStorePushProvider.getApplication(provider),
        logger = RuStorePushProvider.getLogger(provider),
    )
}
