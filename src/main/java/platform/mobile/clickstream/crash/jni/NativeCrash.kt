/*
 * Carries one native crash report between components as a Parcelable: the crash id, the dump file
 * path, the meta and profile snapshots, a creation time and a flag for records lacking their own
 * meta or profile. Meta and profile travel as their JSON strings and are rebuilt through their
 * CREATOR parsers when read back.
 */
package platform.mobile.clickstream.crash.jni

import android.os.Parcel
import android.os.Parcelable
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import platform.mobile.clickstream.utils.toBoolean
import platform.mobile.clickstream.utils.toByte

@Suppress("LongParameterList")
data class NativeCrash(
    val uuid: String,
    val dumpFilePath: String,
    val meta: ClickstreamMeta,
    val profile: ClickstreamProfile,
    val creationTime: Long,
    val anotherSessionCrash: Boolean
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field. A null string is read as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        ClickstreamMeta.CREATOR.getFromJson(parcel.readString() ?: ""),
        ClickstreamProfile.CREATOR.getFromJson(parcel.readString() ?: ""),
        parcel.readLong(),
        parcel.readByte().toBoolean()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(dumpFilePath)
        dest.writeString(meta.jsonString)
        dest.writeString(profile.jsonString)
        dest.writeLong(creationTime)
        dest.writeByte(anotherSessionCrash.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NativeCrash> {
        override fun createFromParcel(parcel: Parcel): NativeCrash {
            return NativeCrash(parcel)
        }

        override fun newArray(size: Int): Array<NativeCrash?> {
            return arrayOfNulls(size)
        }
    }
}
