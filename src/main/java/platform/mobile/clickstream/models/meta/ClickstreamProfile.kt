/*
 * Holds the analytics profile for one device and session: nine string fields, a list of custom
 * identifier properties and a map of utm values. It can be written to and read from an Android
 * Parcel, and encoded to or decoded from JSON with kotlinx serialization, where
 * PropertyMapSerializer handles the utm map. copyWithChange builds a new profile from this one and
 * overrides only the arguments that are non-null. The Parcel constructor and writeToParcel must
 * use the same field order.
 */
package platform.mobile.clickstream.models.meta

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.base.PropertyMapSerializer
import platform.mobile.clickstream.utils.readStringMap
import platform.mobile.clickstream.utils.writeStringMap

@Serializable
data class ClickstreamProfile(
    val deviceId: String = "",
    val sessionId: String = "",
    val hashUserLoginId: String = "",
    val appBuild: String = "",
    val appDistributor: String = "",
    val clientBlock: String = "",
    val appVersion: String = "",
    val applicationLanguage: String = "",
    val appVersionNumber: String = "",
    val customIdentifiers: MutableList<AnalyticsProperty> = mutableListOf(),
    @Serializable(with = PropertyMapSerializer::class)
    val utm: MutableMap<String, String> = mutableMapOf()
) : Parcelable {

    /**
     * Reads the nine strings in the order writeToParcel writes them, turning a null into an empty
     * string. The list and map are then filled into the default empty collections, so they must be
     * read after the strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    ) {
        parcel.readTypedList(customIdentifiers, AnalyticsProperty.CREATOR)
        parcel.readStringMap(utm)
    }

    /**
     * Each null argument keeps the current value. sbClientId, phoneNumber and email are not
     * fields: they are stored as custom identifiers under fixed keys. For example, email = ""
     * removes any email entry, while email = "x" replaces that entry's value or appends a new
     * entry.
     */
    fun copyWithChange(
        deviceId: String? = null,
        sessionId: String? = null,
        hashUserLoginId: String? = null,
        appBuild: String? = null,
        appDistributor: String? = null,
        clientBlock: String? = null,
        appVersion: String? = null,
        applicationLanguage: String? = null,
        appVersionNumber: String? = null,
        sbClientId: String? = null,
        phoneNumber: String? = null,
        email: String? = null,
        customIdentifier: Pair<String, String>? = null,
        utm: Map<String, String>? = null,
    ): ClickstreamProfile {
        // The list and map are copied, so the edits below leave this profile's collections
        // unchanged.
        val profile =
            ClickstreamProfile(
                deviceId = deviceId ?: this.deviceId,
                sessionId = sessionId ?: this.sessionId,
                hashUserLoginId = hashUserLoginId ?: this.hashUserLoginId,
                appBuild = appBuild ?: this.appBuild,
                appDistributor = appDistributor ?: this.appDistributor,
                clientBlock = clientBlock ?: this.clientBlock,
                appVersion = appVersion ?: this.appVersion,
                applicationLanguage = applicationLanguage ?: this.applicationLanguage,
                appVersionNumber = appVersionNumber ?: this.appVersionNumber,
                customIdentifiers = customIdentifiers.toMutableList(),
                utm = this.utm.toMutableMap()
            )
        profile.customIdentifiers.addOrIgnore(SB_CLIENT_ID, sbClientId)
        profile.customIdentifiers.addOrIgnore(PHONE_NUMBER, phoneNumber)
        profile.customIdentifiers.addOrIgnore(EMAIL, email)
        // A pair with an empty key is skipped. A pair with an empty value removes that key.
        customIdentifier?.let {
            if (it.first.isNotEmpty()) {
                profile.customIdentifiers.addOrIgnore(it.first, it.second)
            }
        }
        // A non-empty map replaces the whole utm map and is not merged into it. A null or empty
        // map keeps the current one, so this call cannot clear utm.
        utm?.let { if (it.isNotEmpty()) {
            profile.utm.clear()
            profile.utm.putAll(utm)
        } }

        return profile
    }

    // null leaves the list unchanged, an empty value removes the key
    private fun MutableList<AnalyticsProperty>.addOrIgnore(key: String, value: String?) {
        if (value == null) return
        if (value.isEmpty()) {
            removeIf { it.key == key }
        } else {
            // Updates the first entry with this key and keeps its position. If there is no such
            // entry, a new one is appended. Later entries with the same key stay as they are.
            firstOrNull { it.key == key }?.let { set(indexOf(it), it.copy(value = value)) } ?: add(AnalyticsProperty(key, value))
        }
    }

    /**
     * A data class copy is shallow, so the new profile shares this profile's list and map.
     */
    fun copyToJava(): ClickstreamProfile {
        return copy()
    }

    fun getJsonString(): String {
        // Uses the default Json configuration, and getFromJson reads this format back.
        return Json.encodeToString(serializer(),this)
    }

    fun getCustomIdentifierByKey(key: String): String? {
        return customIdentifiers.find { it.key == key }?.value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(sessionId)
        parcel.writeString(hashUserLoginId)
        parcel.writeString(appBuild)
        parcel.writeString(appDistributor)
        parcel.writeString(clientBlock)
        parcel.writeString(appVersion)
        parcel.writeString(applicationLanguage)
        parcel.writeString(appVersionNumber)
        parcel.writeTypedList(customIdentifiers)
        parcel.writeStringMap(utm)
    }

    companion object CREATOR : Parcelable.Creator<ClickstreamProfile> {

        const val SB_CLIENT_ID = "sbClientId"
        const val PHONE_NUMBER = "phoneNumber"
        const val EMAIL = "email"

        override fun createFromParcel(parcel: Parcel): ClickstreamProfile {
            return ClickstreamProfile(parcel)
        }

        override fun newArray(size: Int): Array<ClickstreamProfile?> {
            return arrayOfNulls(size)
        }

        fun getFromJson(jsonStr: String): ClickstreamProfile {
            // Keys missing from the JSON take their constructor defaults. With the default
            // configuration, an unknown key throws an exception.
            return Json.decodeFromString(serializer(),jsonStr)
        }
    }
}
