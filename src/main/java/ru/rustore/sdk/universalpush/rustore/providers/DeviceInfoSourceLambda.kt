/*
 * Creates a DeviceInfoDataSource bound to the provider's Application; provider must be set before
 * invoke is called.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import com.vk.push.core.data.source.DeviceInfoDataSource

internal class DeviceInfoSourceLambda : Function0<DeviceInfoDataSource> {
    lateinit var provider: RuStorePushProvider

    override fun invoke() = DeviceInfoDataSource(
        application = RuStorePushProvider.getApplication(provider),
    )
}
