package platform.mobile.clickstream.models.base

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.utils.TimeFormatUtils

/**
 *  Common class model for all event data
 *  @property timeStamp          Time when event was created
 *  @property geoLatitude        Event latitude
 *  @property geoLongitude       Event longitude
 *  @property eventType          Event type
 *  @property cellularProvider   Event cellular provider name
 *  @property batteryLevel       Event battery level name
 *  @property connectionType     Connected network type e.g cellular, wifi
 *  @property internalIP         Event internal ip
 *  @property wifiName           Event connected wifi name
 *  @property properties         Event properties list
 *  @property syntheticId        Event syntheticId, not serialized
 */
@Serializable
abstract class BaseEventData {
    abstract val eventType: String?

    abstract var geoLatitude: String?

    abstract var geoLongitude: String?

    abstract var cellularProvider: String?

    abstract var batteryLevel: String?

    abstract var connectionType: String?

    abstract var internalIP: String?

    abstract var wifiName: String?

    abstract var properties: MutableList<AnalyticsProperty>

    /**
     * Set when the object is created; decoding replaces it with the stored value, so a decoded
     * event keeps its original time.
     */
    var timeStamp: String = TimeFormatUtils.formatNow()
    /**
     * Never written out; a decoded event always has 0 here until it is assigned again.
     */
    @Transient
    var syntheticId: Long = 0

    /**
     * Appends even if the key already exists, so one key can appear several times in the list.
     */
    fun addProperty(key: String, value: String) {
        properties.add(AnalyticsProperty(key, value))
    }

    /**
     * syntheticId is left out, so copies of one event with different ids compare equal. timeStamp
     * is included, so identical data created at different times differs unless the strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match: two different subclasses with the same fields are never equal.
        if (javaClass != other?.javaClass) return false

        other as BaseEventData

        if (eventType != other.eventType) return false
        if (geoLatitude != other.geoLatitude) return false
        if (geoLongitude != other.geoLongitude) return false
        if (cellularProvider != other.cellularProvider) return false
        if (batteryLevel != other.batteryLevel) return false
        if (connectionType != other.connectionType) return false
        if (internalIP != other.internalIP) return false
        if (wifiName != other.wifiName) return false
        if (properties != other.properties) return false
        if (timeStamp != other.timeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals to keep the hash contract. A null field hashes to 0.
        var result = eventType.hashCode()
        result = 31 * result + geoLatitude.hashCode()
        result = 31 * result + geoLongitude.hashCode()
        result = 31 * result + cellularProvider.hashCode()
        result = 31 * result + batteryLevel.hashCode()
        result = 31 * result + connectionType.hashCode()
        result = 31 * result + internalIP.hashCode()
        result = 31 * result + wifiName.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "BaseEventData(eventType=$eventType, geoLatitude=$geoLatitude, geoLongitude=$geoLongitude, cellularProvider=$cellularProvider, batteryLevel=$batteryLevel, connectionType=$connectionType, internalIP=$internalIP, wifiName=$wifiName, properties=$properties, timeStamp=$timeStamp)"
    }

}
