/*
 * Describes one stored user and app session profile for Room, keyed by a generated ownId. equals
 * and hashCode cover every other column, including the customIdentifiers and utm maps. Identical
 * profiles therefore compare equal whatever their row id, and a set or distinct() keeps only one
 * of them.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room can store the two Map columns only through a type converter. Leaving ownId at 0 lets Room
 * assign the key on insert.
 */
@Entity
internal data class ProfileDBEntity(
    @PrimaryKey(autoGenerate = true)
    var ownId: Int = 0,
    val deviceId: String = "",
    val sessionId: String = "",
    val hashUserLoginId: String = "",
    val appBuild: String = "",
    val appDistributor: String = "",
    val clientBlock: String = "",
    val appVersion: String = "",
    val applicationLanguage: String = "",
    val appVersionNumber: String = "",
    var customIdentifiers: Map<*, *>? = null,
    var utm: Map<*, *>? = null
) {
    // ownId is left out so that equal profiles match regardless of their row id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProfileDBEntity
        // Maps are compared by content, so two profiles whose utm maps hold the same entries are
        // equal even when the maps are separate objects.
        return deviceId == other.deviceId &&
            sessionId == other.sessionId &&
            hashUserLoginId == other.hashUserLoginId &&
            appBuild == other.appBuild &&
            appDistributor == other.appDistributor &&
            clientBlock == other.clientBlock &&
            appVersion == other.appVersion &&
            applicationLanguage == other.applicationLanguage &&
            appVersionNumber == other.appVersionNumber &&
            customIdentifiers == other.customIdentifiers &&
            utm == other.utm
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + hashUserLoginId.hashCode()
        result = 31 * result + appBuild.hashCode()
        result = 31 * result + appDistributor.hashCode()
        result = 31 * result + clientBlock.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + applicationLanguage.hashCode()
        result = 31 * result + appVersionNumber.hashCode()
        result = 31 * result + (customIdentifiers?.hashCode() ?: 0)
        // A null map adds 0, as an empty one does, so null and empty utm hash alike while equals
        // keeps them distinct.
        result = 31 * result + (utm?.hashCode() ?: 0)
        return result
    }
}
