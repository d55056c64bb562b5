/*
 * Maps stored network performance rows back into PerfmonNetworkEvent objects, one row to one
 * event. toEvent fills the request and response fields through the constructor. It then copies the
 * device and connection context, plus the row's own id, onto the new event in an also block.
 * toEvents applies toEvent to a whole list.
 */
package platform.mobile.clickstream.db.processor.entities.converter

import platform.mobile.clickstream.db.processor.entities.PerfmonNetworkDataDBEntity
import platform.mobile.clickstream.models.perfmon.PerfmonNetworkEvent

object PerfmonNetworkDbConverter {
    fun toEvent(perfmonNetworkDataDBEntity: PerfmonNetworkDataDBEntity): PerfmonNetworkEvent {
        // Null header and query lists from the row become empty lists, so the event never carries
        // null for those two fields. The row's exception column goes into the event's error field.
        return PerfmonNetworkEvent(
            client = perfmonNetworkDataDBEntity.client,
            path = perfmonNetworkDataDBEntity.path,
            host = perfmonNetworkDataDBEntity.host,
            requestType = perfmonNetworkDataDBEntity.requestType,
            responseCode = perfmonNetworkDataDBEntity.responseCode,
            start = perfmonNetworkDataDBEntity.start,
            end = perfmonNetworkDataDBEntity.end,
            error = perfmonNetworkDataDBEntity.exception,
            message = perfmonNetworkDataDBEntity.message,
            comment = perfmonNetworkDataDBEntity.comment,
            responseHeaders = perfmonNetworkDataDBEntity.responseHeaders ?: listOf(),
            queries = perfmonNetworkDataDBEntity.queries ?: listOf(),
            requestSize = perfmonNetworkDataDBEntity.requestSize,
            requestTime = perfmonNetworkDataDBEntity.requestTime,
            responseSize =  perfmonNetworkDataDBEntity.responseSize,
            responseTime = perfmonNetworkDataDBEntity.responseTime,
            duration = perfmonNetworkDataDBEntity.duration,
            connectionTime = perfmonNetworkDataDBEntity.connectionTime
        ).also {
            // These fields are assigned after construction rather than passed to the constructor,
            // so each must stay settable on the event. The row's ownId becomes the event's
            // syntheticId.
            it.geoLatitude = perfmonNetworkDataDBEntity.geoLatitude
            it.geoLongitude = perfmonNetworkDataDBEntity.geoLongitude
            it.cellularProvider = perfmonNetworkDataDBEntity.cellularProvider
            it.batteryLevel = perfmonNetworkDataDBEntity.batteryLevel
            it.connectionType = perfmonNetworkDataDBEntity.connectionType
            it.internalIP = perfmonNetworkDataDBEntity.internalIp
            it.wifiName = perfmonNetworkDataDBEntity.wifiName
            it.vpn = perfmonNetworkDataDBEntity.vpn
            it.internet = perfmonNetworkDataDBEntity.internet
            it.foreground = perfmonNetworkDataDBEntity.foreground
            it.diskFree = perfmonNetworkDataDBEntity.diskFree
            it.ramFree = perfmonNetworkDataDBEntity.ramFree
            it.cpuUsed = perfmonNetworkDataDBEntity.cpuUsed
            it.syntheticId = perfmonNetworkDataDBEntity.ownId
        }
    }

    fun toEvents(list: List<PerfmonNetworkDataDBEntity>?): List<PerfmonNetworkEvent> {
        // A null input and an empty input both yield an empty list, so callers need no null check
        // on the result.
        return if (list.isNullOrEmpty()) {
            emptyList()
        } else {
            list.map { toEvent(it) }
        }
    }
}
