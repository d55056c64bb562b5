/*
 * Analytics event under the show-push name whose only property is the universal push id; build it
 * through create.
 */
package ru.rustore.sdk.universalpush.analytics.events

import ru.rustore.sdk.universalpush.analytics.AnalyticsEvent

internal class PushShowAnalyticsEvent private constructor(
    private val universalPushId: String,
) : AnalyticsEvent("vkcm_universal_sdk_show_push") {

    /**
     * Built anew on each read; it holds the single universal_push_id entry.
     */
    override val properties: Map<String, String>
        get() = buildMap {
            put("universal_push_id", universalPushId)
        }

    companion object {

        fun create(
            universalPushId: String,
        ): PushShowAnalyticsEvent = PushShowAnalyticsEvent(
            universalPushId = universalPushId,
        )
    }
}
