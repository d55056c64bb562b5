package platform.mobile.clickstream.db.processor.entities.converter

import platform.mobile.clickstream.db.processor.entities.MetaDBEntity
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.meta.ClickstreamMeta

/**
 * Converter class for converting between MetaDBEntity and ClickstreamMeta objects.
 */
object AnalyticsMetaDBConverter {
    /**
     * Converts a ClickstreamMeta object to a MetaDBEntity.
     *
     * @param meta The ClickstreamMeta object to be converted.
     * @return The converted MetaDBEntity.
     */
    fun toDbEntity(meta: ClickstreamMeta): MetaDBEntity =
        MetaDBEntity(
            apiKey = meta.apiKey,
            sdkVersion = meta.sdkVersion,
            deviceVendor = meta.deviceVendor,
            deviceModel = meta.deviceModel,
            deviceMemorySize = meta.deviceMemorySize,
            operationSystemVersion = meta.operationSystemVersion,
            systemLanguage = meta.systemLanguage,
            screenSize = meta.screenSize,
            applicationName = meta.applicationName,
            deviceAbi = meta.deviceAbi,
            customIdentifiers = if (meta.customIdentifiers.isNotEmpty()) meta.customIdentifiers
                .associate { it.key to it.value }
            else null
        )

    /**
     * Converts a MetaDBEntity to a ClickstreamMeta object.
     *
     * @param metaDb The MetaDBEntity to be converted.
     * @return The converted ClickstreamMeta object.
     */
    fun toClickstreamMeta(metaDb: MetaDBEntity): ClickstreamMeta =
        ClickstreamMeta(
            apiKey = metaDb.apiKey,
            sdkVersion = metaDb.sdkVersion,
            deviceVendor = metaDb.deviceVendor,
            deviceModel = metaDb.deviceModel,
            deviceMemorySize = metaDb.deviceMemorySize,
            operationSystemVersion = metaDb.operationSystemVersion,
            systemLanguage = metaDb.systemLanguage,
            screenSize = metaDb.screenSize,
            applicationName = metaDb.applicationName,
            deviceAbi = metaDb.deviceAbi,
            customIdentifiers = run {
                // A null or empty stored map gives an empty list. The write side turns an empty
                // list into null, so empty stays empty across a round trip. Entries that shared a
                // key were merged into one when written, and come back as that single entry.
                val customIdentifiersList = mutableListOf<AnalyticsProperty>()
                metaDb.customIdentifiers?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { (k, v) ->
                            customIdentifiersList.add(AnalyticsProperty(k, v))
                        }
                    }
                }
                customIdentifiersList
            }
        )
}
