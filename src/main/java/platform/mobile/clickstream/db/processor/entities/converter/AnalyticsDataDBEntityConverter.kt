package platform.mobile.clickstream.db.processor.entities.converter

import platform.mobile.clickstream.db.processor.entities.EventDataDBEntity
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.event.AnalyticsData

/**
 * Converter class for converting between EventDataDBEntity and AnalyticsData objects.
 */
internal object AnalyticsDataDBEntityConverter {
    /**
     * Converts an AnalyticsData object to an EventDataDBEntity.
     *
     * @param analyticsData The AnalyticsData object to be converted.
     * @return The converted EventDataDBEntity.
     */
    fun toDbEntity(analyticsData: AnalyticsData): EventDataDBEntity =
        EventDataDBEntity(
            ownId = analyticsData.syntheticId,
            eventType = analyticsData.eventType,
            geoLatitude = analyticsData.geoLatitude,
            geoLongitude = analyticsData.geoLongitude,
            cellularProvider = analyticsData.cellularProvider,
            batteryLevel = analyticsData.batteryLevel,
            connectionType = analyticsData.connectionType,
            internalIP = analyticsData.internalIP,
            wifiName = analyticsData.wifiName,
            propertiesMap = if (analyticsData.properties.isNotEmpty()) analyticsData.properties.associate {
                // associate keeps the last value when two properties share a key, so duplicate
                // keys collapse into one entry. An empty property list is stored as null, not as
                // an empty map.
                it.key to it.value }
            else null,
            eventCategory = analyticsData.eventCategory,
            eventAction = analyticsData.eventAction,
            value = analyticsData.value,
            timeStamp = analyticsData.timeStamp
        )

    /**
     * Converts an EventDataDBEntity to an AnalyticsData object.
     *
     * @param eventDataDBEntity The EventDataDBEntity to be converted.
     * @return The converted AnalyticsData object.
     */
    fun toAnalyticsData(eventDataDBEntity: EventDataDBEntity): AnalyticsData =
        AnalyticsData(
            eventType = eventDataDBEntity.eventType,
            geoLatitude = eventDataDBEntity.geoLatitude,
            geoLongitude = eventDataDBEntity.geoLongitude,
            cellularProvider = eventDataDBEntity.cellularProvider,
            batteryLevel = eventDataDBEntity.batteryLevel,
            connectionType = eventDataDBEntity.connectionType,
            internalIP = eventDataDBEntity.internalIP,
            wifiName = eventDataDBEntity.wifiName,
            properties = run {
                // A null or empty stored map gives an empty list, so properties is never null
                // after loading. Entries come back in the map's iteration order.
                val propertiesList = mutableListOf<AnalyticsProperty>()
                eventDataDBEntity.propertiesMap?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { (k, v) ->
                            propertiesList.add(AnalyticsProperty(k, v))
                        }
                    }
                }
                propertiesList
            },
            eventCategory = eventDataDBEntity.eventCategory,
            eventAction = eventDataDBEntity.eventAction,
            value = eventDataDBEntity.value
        ).also {
            // timeStamp and syntheticId are not constructor parameters. They are assigned after
            // construction so the stored values replace the ones the constructor set up.
            it.timeStamp = eventDataDBEntity.timeStamp
            it.syntheticId = eventDataDBEntity.ownId
        }

    /**
     * Converts a list of EventDataDBEntity objects to a list of AnalyticsData objects.
     *
     * @param eventsList The list of EventDataDBEntity objects to be converted.
     * @return The converted list of AnalyticsData objects.
     */
    fun toAnalyticsDataList(eventsList: List<EventDataDBEntity>?): List<AnalyticsData> = eventsList?.let {
        // A null or empty input gives an empty list, and the input order is kept.
        if (eventsList.isNotEmpty()) eventsList.map(::toAnalyticsData) else emptyList()
    } ?: emptyList()
}
