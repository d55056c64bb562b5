/*
 * Describes the client SDK initialization analytics event; its params map is rebuilt on every read
 * from the push token and the pushes-enabled flag.
 */
package ru.rustore.sdk.pushclient.b

import com.vk.push.common.analytics.BaseAnalyticsEvent
import com.vk.push.core.analytics.set
import com.vk.push.core.analytics.setPushToken

internal data class ClientSdkInitAnalyticsEvent(
    val pushToken: String?,
    val arePushesEnabled: Boolean,
) : BaseAnalyticsEvent(name = "vkcm_sdk_client_init") {

    override val params: Map<String, Any>
        get() = buildMap {
            setPushToken(pushToken)
            set(key = "are_pushes_enabled", value = arePushesEnabled)
        }

}
