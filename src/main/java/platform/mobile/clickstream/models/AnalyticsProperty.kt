/*
 * Key-value model that kotlinx serialization encodes with the value always written, even when
 * empty. Parcelable writes it as the key string, then the value string.
 */
package platform.mobile.clickstream.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Clickstream property model
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
public data class AnalyticsProperty(val key: String, @EncodeDefault var value: String = "") : Parcelable {

    /**
     * Reads in writeToParcel's order; a null string becomes the key "unknown" or an empty value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: UNKNOWN_KEY,
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<AnalyticsProperty> {
        private const val UNKNOWN_KEY = "unknown"

        override fun createFromParcel(source: Parcel) = AnalyticsProperty(source)

        override fun newArray(size: Int): Array<AnalyticsProperty?> = arrayOfNulls(size)
    }
}
