/*
 * Derives an adjusted PushClientConfig from an optional untyped map. A defaultProvider entry
 * replaces the host list, then any stand other than prod swaps both host providers. Each step
 * returns either a copy or the unchanged receiver.
 */
package ru.rustore.sdk.pushclient.common

import com.vk.push.common.AppInfo
import com.vk.push.common.HostInfoProvider
import ru.rustore.sdk.pushclient.a.PushClientConfig

internal fun PushClientConfig.applyConfig(config: Map<String, Any?>?): PushClientConfig {
    // Safe casts turn entries of the wrong type into null, so they count as absent.
    val defaultProvider = config?.get("defaultProvider") as? AppInfo
    val stand = config?.get("stand") as? String
    return applyDefaultProvider(defaultProvider).applyStand(stand)
}

private fun PushClientConfig.applyDefaultProvider(defaultProvider: AppInfo?): PushClientConfig {
    return if (defaultProvider != null) {
        logger.info("Init RuStorePushClient with defaultProvider = $defaultProvider")
        copy(
            hosts = listOf(defaultProvider),
            defaultProvider = defaultProvider,
        )
    } else {
        this
    }
}

private fun PushClientConfig.applyStand(stand: String?): PushClientConfig {
    // For example, stand "dev" points the providers at push-gateway.dev.stand.example and
    // push-publisher.dev.stand.example, while null or "prod" keeps the config as is.
    return when (stand) {
        "prod", null -> {
            this
        }
        else -> {
            logger.info("Init RuStorePushClient with stand = $stand")
            val chePusherHostInfoProvider = object : HostInfoProvider {
                override val scheme = "https"
                override val host = "push-gateway.$stand.stand.example"
            }
            val chePubHostInfoProvider = object : HostInfoProvider {
                override val scheme = "https"
                override val host = "push-publisher.$stand.stand.example"
            }
            copy(hostInfoProvider = chePusherHostInfoProvider)
                .copy(mirrorHostInfoProvider = chePubHostInfoProvider)
        }
    }
}
