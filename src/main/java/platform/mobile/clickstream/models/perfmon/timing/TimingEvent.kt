/*
 * Serializable timing record holding an action name, ordered timing points and key/value
 * properties, plus a type field that is always encoded. Equality compares the action, points and
 * properties; syntheticId is transient and ignored.
 */
package platform.mobile.clickstream.models.perfmon.timing

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import platform.mobile.clickstream.models.AnalyticsProperty

@Serializable
data class TimingEvent(
    val eventAction: String,
    val points: MutableList<TimingPoint> = mutableListOf(),
    val properties: MutableList<AnalyticsProperty> = mutableListOf()
) {
    companion object {
        const val TIMING_EVENT_TYPE = "timing"
    }

    /**
     * EncodeDefault makes the serializer write the type even though it equals its default value.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    val eventType: String = TIMING_EVENT_TYPE

    @Transient
    var syntheticId: Long = 0

    @Synchronized
    fun addPoint(point: TimingPoint) {
        // The index is the list size before adding, so the first point gets 0; synchronization
        // keeps indices unique among concurrent addPoint calls.
        point.index = points.size
        points.add(point)
    }

    fun addProperty(key: String, value: String) {
        properties.add(AnalyticsProperty(key, value))
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is TimingEvent) return false
        return hashCode() == other.hashCode()
                && this.eventAction == other.eventAction
                && this.points == other.points
                && this.properties == other.properties
    }

    override fun hashCode(): Int {
        return eventAction.hashCode() + points.hashCode() * 31 + properties.hashCode() * 31
    }
}
