/*
 * Holds one network request measurement as an analytics event. The constructor splits its
 * arguments into two objects: uncountable holds the identifying strings, headers, queries and
 * device state, and countable holds sizes and timings. Nearly every property reads and writes
 * through to one of those two objects. PerfmonNetworkEventSerializer writes only these two
 * objects, so state kept elsewhere on the class is not carried across, and equality and hashing
 * also look only at them.
 */
package platform.mobile.clickstream.models.perfmon

import kotlinx.serialization.Serializable
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.base.BaseEventData

@Serializable(with = PerfmonNetworkEventSerializer::class)
class PerfmonNetworkEvent(
    client: String,
    path: String = "",
    host: String,
    requestType: String,
    responseCode: String = "0",
    timeStart: String,
    timeEnd: String,
    exception: String = "",
    message: String = "",
    comment: String = "",
    responseHeaders: List<AnalyticsProperty> = emptyList(),
    queries: List<AnalyticsProperty> = emptyList(),
    requestSize: Long? = null,
    requestTime: Long? = null,
    responseSize: Long? = null,
    responseTime: Long? = null,
    duration: Long? = null,
    connectionTime: Long? = null



): BaseEventData() {

    /**
     * Starts empty for every instance, and equals, hashCode and the serializer do not read it.
     */
    override var properties: MutableList<AnalyticsProperty> = mutableListOf()

    /**
     * A hash mismatch returns false before the field comparison. This is sound because hashCode is
     * built from the same two objects, provided those two types keep their own equals and hashCode
     * consistent.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) return false
        if (obj !is PerfmonNetworkEvent) return false

        val rhs = obj as PerfmonNetworkEvent
        if (rhs.hashCode() != hashCode()) return false
        return uncountable == rhs.uncountable &&
                countable == rhs.countable
    }

    /**
     * Any change to which fields take part in equals must be made here too, or the early hash
     * check in equals will reject events that are equal.
     */
    override fun hashCode(): Int {
        var result = uncountable.hashCode()
        result += countable.hashCode()
        return result
    }

    override val eventType: String
        get() = uncountable.eventType

    /**
     * These setters write straight into uncountable, so values set after construction are the ones
     * the serializer emits.
     */
    var foreground: Boolean
        get() = uncountable.foreground
        set(value) {
            uncountable.foreground = value
        }

    var internet: Boolean
        get() = uncountable.internet
        set(value) {
            uncountable.internet = value
        }

    var vpn: Boolean
        get() = uncountable.vpn
        set(value) {
            uncountable.vpn = value
        }

    override var internalIP: String?
        get() = uncountable.internalIP
        set(value) {
            uncountable.internalIP = value
        }

    override var connectionType: String?
        get() = uncountable.connectionType
        set(value) {
            uncountable.connectionType = value
        }

    override var geoLongitude: String?
        get() = uncountable.geoLongitude
        set(value) {
            uncountable.geoLongitude = value
        }

    override var geoLatitude: String?
        get() = uncountable.geoLatitude
        set(value) {
            uncountable.geoLatitude = value
        }

    override var cellularProvider: String?
        get() = uncountable.cellularProvider
        set(value) {
            uncountable.cellularProvider = value
        }

    override var batteryLevel: String?
        get() = uncountable.batteryLevel
        set(value) {
            uncountable.batteryLevel = value
        }

    /**
     * Unlike its neighbours, this has its own backing field outside uncountable. It is left out of
     * equals, hashCode and serialization, and comes back null after a round trip.
     */
    override var wifiName: String? = null

    var diskFree: Long?
        get() = countable.diskFree
        set(value) {
            countable.diskFree = value
        }

    var ramFree: Long?
        get() = countable.ramFree
        set(value) {
            countable.ramFree = value
        }

    var cpuUsed: Long?
        get() = countable.cpuUsed
        set(value) {
            countable.cpuUsed = value
        }

    /**
     * Built once from the constructor arguments, with timeStart and timeEnd stored as start and
     * end. The device-state fields are not passed here, so they start at NetworkUncountableData's
     * own defaults.
     */
    val uncountable: NetworkUncountableData =
        NetworkUncountableData(
            client = client,
            path = path,
            host = host,
            requestType = requestType,
            responseCode = responseCode,
            start = timeStart,
            end = timeEnd,
            comment = comment,
            responseHeaders = responseHeaders,
            queries = queries,
            exception = exception,
            message = message
        )

    /**
     * Takes the six measurements as passed; diskFree, ramFree and cpuUsed are not constructor
     * arguments and are set afterwards through the setters above.
     */
    val countable: NetworkCountableData =
        NetworkCountableData(
            requestTime = requestTime,
            requestSize = requestSize,
            responseTime = responseTime,
            responseSize = responseSize,
            duration = duration,
            connectionTime = connectionTime
        )


}
