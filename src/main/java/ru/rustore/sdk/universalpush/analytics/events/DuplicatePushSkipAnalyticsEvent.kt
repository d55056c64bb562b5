/*
 * Analytics event under the duplicate-skip name that carries a universal push id and a transport;
 * the private constructor leaves create as the only way to build one.
 */
package ru.rustore.sdk.universalpush.analytics.events

import ru.rustore.sdk.universalpush.analytics.AnalyticsEvent
import ru.rustore.sdk.universalpush.domain.model.Transport

internal class DuplicatePushSkipAnalyticsEvent private constructor(
    private val universalPushId: String,
    private val transport: Transport,
) : AnalyticsEvent("vkcm_universal_sdk_duplicate_skip") {

    /**
     * This map is rebuilt on every read, and the transport's name is lowercased, so a name like
     * ABC is sent as abc.
     */
    override val properties: Map<String, String>
        get() = buildMap {
            put("universal_push_id", universalPushId)
            put("transport", transport.name.lowercase())
        }

    companion object {

        fun create(
            universalPushId: String,
            transport: Transport
        ): DuplicatePushSkipAnalyticsEvent = DuplicatePushSkipAnalyticsEvent(
            universalPushId = universalPushId,
            transport = transport
        )
    }
}
