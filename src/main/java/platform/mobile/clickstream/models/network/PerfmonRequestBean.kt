/*
 * Bundles clickstream meta and profile with lists of perfmon network and timing events into one
 * request. The request encodes itself to JSON, and its network entries are written through
 * PerfmonNetworkEventSerializer.
 */
package platform.mobile.clickstream.models.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import platform.mobile.clickstream.models.perfmon.PerfmonNetworkEvent
import platform.mobile.clickstream.models.perfmon.PerfmonNetworkEventSerializer
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent

@Serializable
data class PerfmonRequestBean(
    override val meta: ClickstreamMeta,
    override val profile: ClickstreamProfile,
    val network: List<@Serializable(with = PerfmonNetworkEventSerializer::class) PerfmonNetworkEvent> = listOf(),
    val timings: List<TimingEvent> = listOf()
) : RequestBean() {
    /**
     * The JSON is encoded again on every read using the generated serializer, so reading it twice
     * costs two encodings.
     */
    override val json: String
        get() = Json.encodeToString(serializer(), this)
    val networkIds: List<Long>
        get() = network.map { it.syntheticId }

    val timingEventIds: List<Long>
        get() = timings.map { it.syntheticId }

    /**
     * Only network event ids are reported here; timing event ids are available only through
     * timingEventIds.
     */
    override val ids: List<Long>
        get() = networkIds

    fun isNotEmpty(): Boolean = network.isNotEmpty() || timings.isNotEmpty()
}
