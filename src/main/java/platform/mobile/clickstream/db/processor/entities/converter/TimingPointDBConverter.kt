/*
 * Converts timing points to database rows and back. Each row keeps the point's name, index,
 * timestamp and device context. It also stores the point's own syntheticId as ownId and the
 * syntheticId of its timing event as timingEventId, which is what links a stored point to its
 * parent event. Properties are stored as a map, or as null when there are none, and rebuilt as a
 * list on read.
 */
package platform.mobile.clickstream.db.processor.entities.converter

import platform.mobile.clickstream.db.processor.entities.TimingPointDBEntity
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.perfmon.timing.TimingPoint

object TimingPointDBConverter {
    fun toEntity(timingPoint: TimingPoint): TimingPointDBEntity {
        // Empty properties become null rather than an empty map. associate keeps the last value
        // for a repeated key, so two properties both keyed "a" are stored as one entry holding the
        // second value.
        val properties = if (timingPoint.properties.isNotEmpty()) {
            timingPoint.properties.associate { it.key to it.value }
        } else {
            null
        }
        return TimingPointDBEntity(
            ownId = timingPoint.syntheticId,
            timingEventId = timingPoint.timingEventSyntheticId,
            pointName = timingPoint.pointName,
            timeStamp = timingPoint.timeStamp,
            index = timingPoint.index,
            vpn = timingPoint.vpn,
            internet = timingPoint.internet,
            connectionType = timingPoint.connectionType,
            cellularProvider = timingPoint.cellularProvider,
            foreground = timingPoint.foreground,
            internalIP = timingPoint.internalIP,
            geoLatitude = timingPoint.geoLatitude,
            geoLongitude = timingPoint.geoLongitude,
            batteryLevel = timingPoint.batteryLevel,
            freeRam = timingPoint.freeRam,
            freeHdd = timingPoint.freeHdd,
            fps = timingPoint.fps,
            properties = properties
        )
    }

    fun toTimingPoint(timingPointDBEntity: TimingPointDBEntity): TimingPoint {
        val properties = mutableListOf<AnalyticsProperty>()
        timingPointDBEntity.properties?.forEach { (key, value) ->
            properties.add(AnalyticsProperty(key, value))
        }

        return TimingPoint(
            pointName = timingPointDBEntity.pointName,
            index = timingPointDBEntity.index,
            vpn = timingPointDBEntity.vpn,
            internet = timingPointDBEntity.internet,
            connectionType = timingPointDBEntity.connectionType,
            cellularProvider = timingPointDBEntity.cellularProvider,
            foreground = timingPointDBEntity.foreground,
            internalIP = timingPointDBEntity.internalIP,
            geoLatitude = timingPointDBEntity.geoLatitude,
            geoLongitude = timingPointDBEntity.geoLongitude,
            batteryLevel = timingPointDBEntity.batteryLevel,
            freeRam = timingPointDBEntity.freeRam,
            freeHdd = timingPointDBEntity.freeHdd,
            fps = timingPointDBEntity.fps,
            properties = properties,
            timeStamp = timingPointDBEntity.timeStamp
        ).also {
            // Neither id is a constructor argument, so both are set in the also block after
            // construction. This restores the point's own id and its link to the timing event.
            it.syntheticId = timingPointDBEntity.ownId
            it.timingEventSyntheticId = timingPointDBEntity.timingEventId
        }
    }

    fun toTimingPoints(list: List<TimingPointDBEntity>?): List<TimingPoint> {
        // Null input and empty input both give an empty list.
        return if (list.isNullOrEmpty()) {
            emptyList()
        } else {
            list.map { toTimingPoint(it) }
        }
    }
}
