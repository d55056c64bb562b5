/*
 * Describes one stored row of app and device metadata for Room, keyed by a generated ownId.
 * Equality and hashing are overridden to compare every column except that id, so a fetched row and
 * a freshly built one with the same values match.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, leaving ownId at 0 lets Room assign the key when the row is inserted.
 */
@Entity
internal data class MetaDBEntity(
    @PrimaryKey(autoGenerate = true)
    var ownId: Int = 0,
    val apiKey: String,
    val sdkVersion: String = "",
    val deviceVendor: String = "",
    val deviceModel: String = "",
    val deviceMemorySize: String = "",
    val operationSystemVersion: String = "",
    val systemLanguage: String = "",
    val screenSize: String = "",
    val applicationName: String = "",
    val deviceAbi: String = "",
    var customIdentifiers: Map<*, *>? = null
) {
    // ownId is left out so that equal metadata matches regardless of its row id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or differently typed argument returns false here, before the cast below could
        // fail.
        if (javaClass != other?.javaClass) return false
        other as MetaDBEntity
        return apiKey == other.apiKey &&
            sdkVersion == other.sdkVersion &&
            deviceVendor == other.deviceVendor &&
            deviceModel == other.deviceModel &&
            deviceMemorySize == other.deviceMemorySize &&
            operationSystemVersion == other.operationSystemVersion &&
            systemLanguage == other.systemLanguage &&
            screenSize == other.screenSize &&
            applicationName == other.applicationName &&
            deviceAbi == other.deviceAbi &&
            customIdentifiers == other.customIdentifiers
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal entities share a hash.
        var result = apiKey.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + deviceVendor.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceMemorySize.hashCode()
        result = 31 * result + operationSystemVersion.hashCode()
        result = 31 * result + systemLanguage.hashCode()
        result = 31 * result + screenSize.hashCode()
        result = 31 * result + applicationName.hashCode()
        result = 31 * result + deviceAbi.hashCode()
        // A null map adds 0, and an empty map also hashes to 0, so the two hash alike although
        // equals still tells them apart.
        result = 31 * result + (customIdentifiers?.hashCode() ?: 0)
        return result
    }
}
