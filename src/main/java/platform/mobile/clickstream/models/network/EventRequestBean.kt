/*
 * Event request bean that groups analytics events with meta and profile for serialization; data
 * defaults to an empty list.
 */
package platform.mobile.clickstream.models.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

/**
 * Wrapper for a list of analytics event
 */
@Serializable
data class EventRequestBean(
    override val meta: ClickstreamMeta,
    override val profile: ClickstreamProfile,
    val data: List<AnalyticsData> = emptyList(),
) : RequestBean() {
    /**
     * Empty data gives an empty id list, unlike CrashRequestBean, which falls back to listOf(0).
     */
    override val ids get() = data.map { it.syntheticId }

    /**
     * Encodes the whole bean, meta and profile included, each time the property is read.
     */
    override val json: String get() {
        return Json.encodeToString(this)
    }
}
