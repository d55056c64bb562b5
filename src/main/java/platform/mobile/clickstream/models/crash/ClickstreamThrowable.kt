/*
 * Models a captured crash as a chain of throwables that can be passed as a Parcelable or
 * serialized with kotlinx.serialization. createFromThrowable walks a Throwable and its causes into
 * nested instances and cleans each message. The constructor then derives a bounded description
 * from the action and message. The parcel constructor reads fields back in the same order
 * writeToParcel writes them, with the stack trace carried as a JSON string.
 */
package platform.mobile.clickstream.models.crash

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import platform.mobile.clickstream.utils.normalize
import platform.mobile.clickstream.utils.truncate

@Serializable
data class ClickstreamThrowable(
    val crashAction: String = "",
    val message: String? = null,
    var stackTrace: List<@Serializable(with = StackTraceElementToNetworkSerializer::class) StackTraceElement> = listOf(),
    val cause: ClickstreamThrowable? = null
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes, so reordering either side shifts every field.
     * A missing action becomes an empty string and a missing stack trace becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
            ?.let { Json.decodeFromString(ListSerializer(StackTraceElementSerializer), it) } ?: listOf(),
        parcel.readTypedObject(CREATOR)
    )

    @Transient
    var dataBaseId: Long = 0

    @EncodeDefault
    val description: String? = if (crashAction.isNotEmpty() || !message.isNullOrEmpty()) {
        if (!message.isNullOrEmpty()) {
            "$crashAction: $message".normalize().truncate(MAX_DESCRIPTION_LENGTH)
        } else {
            crashAction.normalize().truncate(MAX_DESCRIPTION_LENGTH)
        }
    } else {
        null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(crashAction)
        parcel.writeString(message)
        // The parcel uses StackTraceElementSerializer, not the network serializer attached to the
        // property.
        parcel.writeString(Json.encodeToString(ListSerializer(StackTraceElementSerializer), stackTrace))
        parcel.writeTypedObject(cause, 1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClickstreamThrowable> {

        private const val MAX_INNER_CAUSE_COUNT = 5
        private const val MAX_MESSAGE_LENGTH = 2048
        private const val MAX_DESCRIPTION_LENGTH = 2500
        private const val DEFAULT_EXCEPTION_NAME = "UnhandledException"

        override fun createFromParcel(parcel: Parcel): ClickstreamThrowable {
            return ClickstreamThrowable(parcel)
        }

        override fun newArray(size: Int): Array<ClickstreamThrowable?> {
            return arrayOfNulls(size)
        }

        // Returns null for an empty message and cuts long ones to MAX_MESSAGE_LENGTH
        private fun validateMessage(message: String?): String? {
            val msg = message.normalize()
            if (msg.isEmpty()) {
                return null
            }
            // A 3000-character message keeps only its first 2048 characters.
            return if (msg.length <= MAX_MESSAGE_LENGTH) {
                msg
            } else {
                msg.substring(0, MAX_MESSAGE_LENGTH)
            }
        }

        fun createFromThrowable(from: Throwable?, numInnerCauses: Int = 0): ClickstreamThrowable? {
            // Depth starts at 0 and stops above 5, so at most six levels are kept. A throwable
            // with no stack frames is dropped together with all of its causes.
            return if (from == null || numInnerCauses > MAX_INNER_CAUSE_COUNT || from.stackTrace.isNullOrEmpty()) {
                null
            } else {
                ClickstreamThrowable(
                    from::class.java.canonicalName ?: DEFAULT_EXCEPTION_NAME,
                    validateMessage(from.message),
                    from.stackTrace.toList(),
                    createFromThrowable(from.cause, numInnerCauses + 1)
                )
            }
        }
    }
}
