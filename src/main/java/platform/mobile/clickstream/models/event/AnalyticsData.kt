/*
 * Holds one clickstream event: event type, location, carrier, battery, connection, IP and wifi
 * fields, a property list, and category, action and value. It is serializable and can also move
 * through an Android Parcel. writeToParcel writes eleven strings and then the typed property list.
 * The Parcel constructor reads them back in that same order, and CREATOR builds instances through
 * that constructor.
 */
package platform.mobile.clickstream.models.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.base.BaseEventData

/**
 * Event model holds event data for click stream API.
 */

@Serializable
data class AnalyticsData(
    override val eventType: String? = null,
    override var geoLatitude: String? = null,
    override var geoLongitude: String? = null,
    override var cellularProvider: String? = null,
    override var batteryLevel: String? = null,
    override var connectionType: String? = null,
    override var internalIP: String? = null,
    override var wifiName: String? = null,
    override var properties: MutableList<AnalyticsProperty> = mutableListOf(),
    val eventCategory: String? = null,
    val eventAction: String ="",
    val value: String? = null
) : BaseEventData(), Parcelable {
    // Reads in the same order as writeToParcel: all strings first, then the property list
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        eventCategory = parcel.readString(),
        eventAction = parcel.readString() ?: "",
        value = parcel.readString(),
        properties = (parcel.createTypedArrayList(AnalyticsProperty) ?: emptyList()).toMutableList()
    )

    /**
     * The write order here is the Parcel format. A new field needs its read placed at the same
     * position in the Parcel constructor, or every later value shifts into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventType)
        parcel.writeString(geoLatitude)
        parcel.writeString(geoLongitude)
        parcel.writeString(cellularProvider)
        parcel.writeString(batteryLevel)
        parcel.writeString(connectionType)
        parcel.writeString(internalIP)
        parcel.writeString(wifiName)
        parcel.writeString(eventCategory)
        parcel.writeString(eventAction)
        parcel.writeString(value)
        // The list goes last because the constructor reads it after the strings. On reading, a
        // null list becomes an empty mutable list.
        parcel.writeTypedList(properties)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets Parcel find the creator for this type. newArray returns an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<AnalyticsData> {
        override fun createFromParcel(parcel: Parcel): AnalyticsData {
            return AnalyticsData(parcel)
        }

        override fun newArray(size: Int): Array<AnalyticsData?> {
            return arrayOfNulls(size)
        }
    }

}
