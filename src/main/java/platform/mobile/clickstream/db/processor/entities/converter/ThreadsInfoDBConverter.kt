/*
 * Stores ThreadsInfo as a JSON string using the default kotlinx Json instance, and reads it back
 * from that string.
 */
package platform.mobile.clickstream.db.processor.entities.converter

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

object ThreadsInfoDBConverter {

    fun toJson(info: ThreadsInfo?): String {
        return if (info == null) {
            "{}"
        } else {
            Json.encodeToString(info)
        }
    }

    fun fromJson(json: String?): ThreadsInfo {
        // Null or blank text gives a default ThreadsInfo. The "{}" that toJson writes for null is
        // not blank, so it goes through the decoder.
        return if (json.isNullOrBlank()) {
            ThreadsInfo()
        } else {
            Json.decodeFromString(json)
        }
    }
}
