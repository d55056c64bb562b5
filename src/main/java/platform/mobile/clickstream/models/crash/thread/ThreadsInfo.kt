/*
 * Holds per-state thread counts and can travel both as kotlinx.serialization data and through an
 * Android Parcel. writeToParcel and the Parcel constructor handle the same seven ints in the same
 * fixed order, and CREATOR rebuilds instances through that constructor.
 */
package platform.mobile.clickstream.models.crash.thread

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
 data class ThreadsInfo(
        @SerialName("new")
        val new: Int = 0,
        val runnable: Int = 0,
        val blocked: Int = 0,
        val waiting: Int = 0,
        val timedWaiting: Int = 0,
        val terminated: Int = 0,
        val another: Int = 0
):Parcelable{
    /**
     * Reads seven ints in exactly the order writeToParcel writes them, so reordering one side
     * without the other would swap counts between states.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(new)
        parcel.writeInt(runnable)
        parcel.writeInt(blocked)
        parcel.writeInt(waiting)
        parcel.writeInt(timedWaiting)
        parcel.writeInt(terminated)
        parcel.writeInt(another)
    }

    /**
     * Returns 0 because only plain ints are written and no file descriptors need special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreadsInfo> {
        override fun createFromParcel(parcel: Parcel): ThreadsInfo {
            return ThreadsInfo(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, which the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<ThreadsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
