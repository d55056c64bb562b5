package platform.mobile.clickstream.db.processor.entities.converter

import platform.mobile.clickstream.db.processor.entities.CrashDataDBEntity
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.crash.CrashEvent

/**
 * Converter class for converting between CrashDataDBEntity and CrashEvent objects.
 */
internal object CrashToDbConverter {
    /**
     * Converts a crash object to a database entity object.
     *
     * @param crash The crash object to be converted.
     * @return The converted database entity object.
     */
    fun toDbEntity(crash: CrashEvent): CrashDataDBEntity =
        CrashDataDBEntity(
            eventType = crash.eventType,
            geoLatitude = crash.geoLatitude,
            geoLongitude = crash.geoLongitude,
            cellularProvider = crash.cellularProvider,
            batteryLevel = crash.batteryLevel,
            connectionType = crash.connectionType,
            internalIP = crash.internalIP,
            wifiName = crash.wifiName,
            ramFree = crash.ramFree,
            diskFree = crash.diskFree,
            timeStamp = crash.timeStamp,
            propertiesMap = if (crash.properties.isNotEmpty()) crash.properties
                .associate { it.key to it.value }
            else null,
            threadsInfo = crash.threadsInfo
        )

    /**
     * Converts a crash database entity object to a crash object.
     *
     * @param crashDb The crash database entity object to be converted.
     * @return The converted crash object.
     */
    fun toCrashEvent(crashDb: CrashDataDBEntity): CrashEvent = CrashEvent(
        eventType = crashDb.eventType,
        geoLatitude = crashDb.geoLatitude,
        geoLongitude = crashDb.geoLongitude,
        cellularProvider = crashDb.cellularProvider,
        batteryLevel = crashDb.batteryLevel,
        connectionType = crashDb.connectionType,
        internalIP = crashDb.internalIP,
        wifiName = crashDb.wifiName,
        properties = run {
            // A null or empty stored map gives an empty list. An empty list is stored as null, so
            // empty stays empty across a round trip. Entries that shared a key were merged into
            // one when written.
            val propertiesList = mutableListOf<AnalyticsProperty>()
            crashDb.propertiesMap?.let {
                if (it.isNotEmpty()) {
                    it.forEach { (k, v) ->
                        propertiesList.add(AnalyticsProperty(k, v))
                    }
                }
            }
            propertiesList
        },
        ramFree = crashDb.ramFree,
        diskFree = crashDb.diskFree,
        threadsInfo = crashDb.threadsInfo
    ).also {
        // timeStamp and syntheticId are assigned after construction so the stored values replace
        // the ones the constructor set up. syntheticId comes from the entity's ownId.
        it.timeStamp = crashDb.timeStamp
        it.syntheticId = crashDb.ownId
    }
}
