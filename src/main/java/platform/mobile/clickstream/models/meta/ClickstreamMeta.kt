/*
 * Holds device and app metadata plus a list of custom identifier key-value pairs, and moves it
 * through a Parcel and to and from JSON. Changes are made by building a new instance with
 * copyWithChange, which edits a copied identifier list through addOrIgnore. Only the ten strings
 * and the identifier list are parceled, so timeStamp and the three fixed platform fields come back
 * as their defaults.
 */
package platform.mobile.clickstream.models.meta

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.AnalyticsProperty

@Serializable
data class ClickstreamMeta(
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
    @EncodeDefault
    val operationSystem: String = OPERATION_SYSTEM_VAL,
    @EncodeDefault
    val browser: String = BROWSER_VAL,
    @EncodeDefault
    val platform: String = PLATFORM_VAL,
    val customIdentifiers: MutableList<AnalyticsProperty> = mutableListOf(),
    var timeStamp: String = ""
) : Parcelable {

    /**
     * Reads strings in parameter order, turning null into an empty string, then fills the list
     * made by the primary constructor; this order must match writeToParcel.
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
        parcel.readString() ?: ""
    ) {
        parcel.readTypedList(customIdentifiers, AnalyticsProperty.CREATOR)
    }

    /**
     * A null value changes nothing, an empty value deletes every entry with the key, and any other
     * value replaces the first match or appends. For example, on [gaid=a], "b" gives [gaid=b] and
     * "" gives [].
     */
    private fun MutableList<AnalyticsProperty>.addOrIgnore(
        key: String,
        value: String?
    ) {
        if (value == null) {
            return
        }
        if (value.isEmpty()) {
            this.removeIf {
                it.key == key
            }
            return
        }

        val property = this.firstOrNull { it.key == key }
        if (property == null) {
            this.add(AnalyticsProperty(key, value))
        } else {
            // A new property in its place: copies share the property objects with the original.
            this[indexOf(property)] = property.copy(value = value)
        }
    }

    fun copyWithChange(
        apiKey: String? = null,
        sdkVersion: String? = null,
        deviceVendor: String? = null,
        deviceModel: String? = null,
        deviceMemorySize: String? = null,
        operationSystemVersion: String? = null,
        systemLanguage: String? = null,
        screenSize: String? = null,
        applicationName: String? = null,
        deviceAbi: String? = null,
        sbApplicationId: String? = null,
        staticId: String? = null,
        gaid: String? = null,
        pair: Pair<String, String>? = null
    ): ClickstreamMeta {
        // Null arguments keep this instance's values, and the list is new, so edits below leave
        // this instance's list alone; timeStamp is not passed and resets to empty.
        val meta = ClickstreamMeta(
            apiKey = apiKey ?: this.apiKey,
            sdkVersion = sdkVersion ?: this.sdkVersion,
            deviceVendor = deviceVendor ?: this.deviceVendor,
            deviceModel = deviceModel ?: this.deviceModel,
            deviceMemorySize = deviceMemorySize ?: this.deviceMemorySize,
            operationSystemVersion = operationSystemVersion ?: this.operationSystemVersion,
            systemLanguage = systemLanguage ?: this.systemLanguage,
            screenSize = screenSize ?: this.screenSize,
            applicationName = applicationName ?: this.applicationName,
            deviceAbi = deviceAbi ?: this.deviceAbi,
            customIdentifiers = this.customIdentifiers.toMutableList()
        )
        // A pair whose key matches one of the three named keys runs last and overrides that
        // argument.
        meta.customIdentifiers.apply {
            addOrIgnore(SB_APPLICATION_ID, sbApplicationId)
            addOrIgnore(STATIC_ID, staticId)
            addOrIgnore(GAID, gaid)
            pair?.let {
                if (it.first.isNotEmpty()) {
                    addOrIgnore(it.first, it.second)
                }
            }
        }
        return meta
    }
    /**
     * The data class copy shares the same customIdentifiers list, so changes to it show in both
     * instances.
     */
    fun copyToJava() = copy()
    fun getCustomIdentifierByKey(key: String) = customIdentifiers.firstOrNull { it.key == key }?.value

    fun getJsonString(): String = Json.encodeToString(ClickstreamMeta.serializer(), this)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiKey)
        parcel.writeString(sdkVersion)
        parcel.writeString(deviceVendor)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceMemorySize)
        parcel.writeString(operationSystemVersion)
        parcel.writeString(systemLanguage)
        parcel.writeString(screenSize)
        parcel.writeString(applicationName)
        parcel.writeString(deviceAbi)
        parcel.writeTypedList(customIdentifiers)
    }

    /**
     * Android finds the creator through the field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<ClickstreamMeta> {
        override fun createFromParcel(parcel: Parcel): ClickstreamMeta {
            return ClickstreamMeta(parcel)
        }

        override fun newArray(size: Int): Array<ClickstreamMeta?> {
            return arrayOfNulls(size)
        }

        const val SB_APPLICATION_ID = "sbApplicationId"
        const val STATIC_ID = "staticId"
        const val GAID = "gaid"

        private const val OPERATION_SYSTEM_VAL = "Android"
        private const val BROWSER_VAL = "Android"
        private const val PLATFORM_VAL = "MOBILE"

        /**
         * Throws if the text is malformed, lacks apiKey, or has undeclared keys.
         */
        fun getFromJson(jsonStr: String): ClickstreamMeta = Json.decodeFromString(serializer(), jsonStr)
    }
}
