/*
 * Captures one thread's identity, state and stack trace as a value that can travel both through
 * kotlinx serialization and an Android Parcel. The companion's create builds it from a live
 * Thread. writeToParcel and the Parcel constructor form a pair that must handle fields in exactly
 * the same order. In JSON the stack trace uses StackTraceElementToNetworkSerializer, while inside
 * a parcel it is stored as a single JSON string written with StackTraceElementSerializer.
 */
package platform.mobile.clickstream.models.crash.thread

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.crash.StackTraceElementSerializer
import platform.mobile.clickstream.models.crash.StackTraceElementToNetworkSerializer

@Serializable
data class ThreadSnapshot(
    val name: String,
    val priority: Int,
    val group: String,
    val state: Int,
    val id: String,
    val isMainThread: Boolean = false,
    val isAffected: Boolean = false,
    var stackTrace: List<@Serializable(StackTraceElementToNetworkSerializer::class) StackTraceElement> = emptyList()
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. A null string becomes empty, and a null
     * stack-trace string gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt().toBoolean(),
        parcel.readInt().toBoolean(),
        parcel.readString()?.let { Json.decodeFromString(ListSerializer(StackTraceElementSerializer), it) } ?: emptyList(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(priority)
        parcel.writeString(group)
        parcel.writeInt(state)
        parcel.writeString(id)
        parcel.writeInt(isMainThread.toInt())
        parcel.writeInt(isAffected.toInt())
        parcel.writeString(Json.encodeToString(ListSerializer(StackTraceElementSerializer), stackTrace))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreadSnapshot> {
        override fun createFromParcel(parcel: Parcel): ThreadSnapshot {
            return ThreadSnapshot(parcel)
        }

        override fun newArray(size: Int): Array<ThreadSnapshot?> {
            return arrayOfNulls(size)
        }

        /**
         * state holds the Thread.State ordinal, so RUNNABLE gives 1. A missing thread group gives
         * an empty group name, and a null stackTrace gives an empty list.
         */
        fun create(
            thread: Thread,
            stackTrace: Array<StackTraceElement>?,
            isMainThread: Boolean = false,
            isAffected: Boolean = false
        ): ThreadSnapshot {
            return ThreadSnapshot(
                name = thread.name,
                priority = thread.priority,
                group = thread.threadGroup?.name.orEmpty(),
                state = thread.state.ordinal,
                id = thread.id.toString(),
                isMainThread = isMainThread,
                isAffected = isAffected,
                stackTrace = stackTrace?.toMutableList() ?: emptyList()
            )
        }
    }
}
