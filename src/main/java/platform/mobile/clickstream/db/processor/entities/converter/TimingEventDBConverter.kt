/*
 * Converts timing events to database rows and back. The property list is turned into a
 * key-to-value map for storage and rebuilt as a list on read. The event's syntheticId is stored as
 * the row's ownId.
 */
package platform.mobile.clickstream.db.processor.entities.converter

import platform.mobile.clickstream.db.processor.entities.TimingEventDBEntity
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent

object TimingEventDBConverter {
    fun toEntity(timingEvent: TimingEvent): TimingEventDBEntity {
        // An empty property list is stored as null, and toTimingEvent turns null into an empty
        // list, so an empty list survives the round trip. With duplicate keys, associate keeps the
        // last value.
        val properties = if (timingEvent.properties.isNotEmpty()) {
            timingEvent.properties.associate { it.key to it.value }
        } else {
            null
        }
        return TimingEventDBEntity(
            ownId = timingEvent.syntheticId,
            eventAction = timingEvent.eventAction,
            properties = properties
        )
    }

    fun toTimingEvent(timingEventDBEntity: TimingEventDBEntity): TimingEvent {
        val properties = mutableListOf<AnalyticsProperty>()
        timingEventDBEntity.properties?.forEach { (key, value) ->
            properties.add(AnalyticsProperty(key, value))
        }

        return TimingEvent(
            eventAction = timingEventDBEntity.eventAction,
            properties = properties
        ).also {
            it.syntheticId = timingEventDBEntity.ownId
        }
    }

    fun toTimingEvents(list: List<TimingEventDBEntity>?): List<TimingEvent> {
        return if (list.isNullOrEmpty()) {
            emptyList()
        } else {
            list.map { toTimingEvent(it) }
        }
    }
}
