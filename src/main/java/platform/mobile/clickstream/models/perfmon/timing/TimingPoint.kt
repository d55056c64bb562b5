/*
 * Holds one named timing sample together with the device, network, location and battery state seen
 * when it was taken, and serializes it with kotlinx.serialization. The timestamp is set at
 * construction, and `addProperty` grows the property list in place. Equality and hashing are
 * written by hand over the same field set, so the two stay consistent.
 */
package platform.mobile.clickstream.models.perfmon.timing

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.utils.TimeFormatUtils

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TimingPoint(
    val pointName: String,
    @EncodeDefault
    var index: Int = 0,
    @EncodeDefault
    var vpn: Boolean = false,
    @EncodeDefault
    var internet: Boolean = true,
    var connectionType: String? = null,
    var cellularProvider: String? = null,
    @EncodeDefault
    var foreground: Boolean = true,
    var internalIP: String? = null,
    var geoLatitude: String? = null,
    var geoLongitude: String? = null,
    var batteryLevel: String? = null,
    var freeRam: Long? = null,  // free ram available
    var freeHdd: Long? = null,  // free hdd space available
    var fps: String? = null, // frames per second
    val properties: MutableList<AnalyticsProperty> = mutableListOf(),
    var timeStamp: String = TimeFormatUtils.formatNow()
) {
    /**
     * These ids are transient and declared in the body, so they are neither serialized nor carried
     * by `copy()`. A copy starts with 0 for both.
     */
    @kotlinx.serialization.Transient
    var syntheticId: Long = 0L
    @kotlinx.serialization.Transient
    var timingEventSyntheticId: Long = 0L

    /**
     * This mutates `properties`, which feeds `hashCode`. Adding a property after a point has been
     * placed in a hash-based set or map leaves it unfindable there.
     */
    fun addProperty(key: String, value: String) {
        properties.add(AnalyticsProperty(key, value))
    }

    // freeRam, freeHdd and fps take no part in equality
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is TimingPoint) return false
        val point = other
        // Equal points always hash equally, so a hash mismatch is a cheap early rejection.
        if (point.hashCode() != hashCode()) return false
        return this.pointName == point.pointName &&
                this.timeStamp == point.timeStamp &&
                this.index == point.index &&
                this.vpn == point.vpn &&
                this.internet == point.internet &&
                this.connectionType == point.connectionType &&
                this.cellularProvider == point.cellularProvider &&
                this.foreground == point.foreground &&
                this.internalIP == point.internalIP &&
                this.geoLatitude == point.geoLatitude &&
                this.geoLongitude == point.geoLongitude &&
                this.batteryLevel == point.batteryLevel &&
                this.properties == point.properties
    }

    /**
     * Each field's hash is multiplied by 31 and summed rather than chained, so field order does
     * not affect the result. For example, pointName "a" (97) with index 2 gives 97 + 62 = 159
     * before the remaining fields are added.
     */
    override fun hashCode(): Int {
        var result = pointName.hashCode()
        result = result + 31 * index.hashCode()
        result = result + 31 * vpn.hashCode()
        result = result + 31 * internet.hashCode()
        result = result + 31 * (connectionType?.hashCode() ?: 0)
        result = result + 31 * (cellularProvider?.hashCode() ?: 0)
        result = result + 31 * foreground.hashCode()
        result = result + 31 * (internalIP?.hashCode() ?: 0)
        result = result + 31 * (geoLatitude?.hashCode() ?: 0)
        result = result + 31 * (geoLongitude?.hashCode() ?: 0)
        result = result + 31 * (batteryLevel?.hashCode() ?: 0)
        result = result + 31 * properties.hashCode()
        // `timeStamp` defaults to the construction time, so otherwise identical points built at
        // different moments usually differ.
        result = result + 31 * timeStamp.hashCode()
        return result
    }

}
