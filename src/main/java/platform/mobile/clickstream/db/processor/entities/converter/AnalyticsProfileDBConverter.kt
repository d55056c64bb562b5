/*
 * Converts a ClickstreamProfile to a ProfileDBEntity and back, copying each scalar field
 * unchanged. On the way in, the customIdentifiers list is folded into a key-to-value map, and an
 * empty list or empty utm map is stored as null. On the way out, null turns back into an empty
 * list or an empty mutable map. Because associate keeps the last value for a repeated key, two
 * identifiers that share a key come back as one.
 */
package platform.mobile.clickstream.db.processor.entities.converter

import platform.mobile.clickstream.db.processor.entities.ProfileDBEntity
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.meta.ClickstreamProfile

/**
 * Converter class for converting between ProfileDBEntity and ClickstreamProfile objects.
 */
object AnalyticsProfileDBConverter {
    /**
     * Converts a ClickstreamProfile object to a ProfileDBEntity.
     *
     * @param profile The ClickstreamProfile object to be converted.
     * @return The converted ProfileDBEntity.
     */
    fun toDbEntity(profile: ClickstreamProfile): ProfileDBEntity =
        ProfileDBEntity(
            deviceId = profile.deviceId,
            sessionId = profile.sessionId,
            hashUserLoginId = profile.hashUserLoginId,
            appBuild = profile.appBuild,
            appDistributor = profile.appDistributor,
            clientBlock = profile.clientBlock,
            appVersion = profile.appVersion,
            applicationLanguage = profile.applicationLanguage,
            appVersionNumber = profile.appVersionNumber,
            customIdentifiers = if (profile.customIdentifiers.isNotEmpty()) profile.customIdentifiers
                .associate { it.key to it.value }
            else null,
            utm = if (profile.utm.isNotEmpty()) profile.utm else null
        )

    /**
     * Converts a ProfileDBEntity to a ClickstreamProfile object.
     *
     * @param profileDb The ProfileDBEntity to be converted.
     * @return The converted ClickstreamProfile object.
     */
    fun toClickstreamProfile(profileDb: ProfileDBEntity): ClickstreamProfile =
        ClickstreamProfile(
            deviceId = profileDb.deviceId,
            sessionId = profileDb.sessionId,
            hashUserLoginId = profileDb.hashUserLoginId,
            appBuild = profileDb.appBuild,
            appDistributor = profileDb.appDistributor,
            clientBlock = profileDb.clientBlock,
            appVersion = profileDb.appVersion,
            applicationLanguage = profileDb.applicationLanguage,
            appVersionNumber = profileDb.appVersionNumber,
            customIdentifiers = run {
                val customIdentifiersList = mutableListOf<AnalyticsProperty>()
                // A null map, which toDbEntity writes for an empty identifier list, leaves the
                // list empty.
                profileDb.customIdentifiers?.let {
                    if (it.isNotEmpty()) {
                        // Each entry becomes one AnalyticsProperty in map iteration order, so {"a"
                        // to "1"} yields [AnalyticsProperty("a", "1")].
                        it.forEach { (k, v) ->
                            customIdentifiersList.add(AnalyticsProperty(k, v))
                        }
                    }
                }
                // The result is never null, so ClickstreamProfile always receives a list, empty
                // when nothing was stored.
                customIdentifiersList
            },
            utm = profileDb.utm?.toMap() ?: mutableMapOf()
        )
}
