/*
 * Persists the last notification id in a file store as a one-field JSON object and tells callers
 * whether a new id changes it.
 */
package ru.rustore.sdk.pushclient.setup

import com.vk.push.core.filedatastore.FileDataStore
import com.vk.push.core.filedatastore.JsonDeserializer
import com.vk.push.core.filedatastore.JsonSerializer
import org.json.JSONObject

internal class NotificationIdStore(
    private val storage: FileDataStore
) {
    // Saves the id and reports whether it differs from the previously stored one
    suspend fun storeNotificationId(notificationId: Int): Boolean {
        // Null when nothing is stored yet, so the comparison below gives true: storing 5 first
        // returns true, storing 5 again returns false.
        val previousNotificationId = storage.read() as NotificationIdData?
        storage.write(NotificationIdData(notificationId))
        return previousNotificationId?.notificationIdKey != notificationId
    }

    data class NotificationIdData(
        val notificationIdKey: Int
    ) : JsonSerializer {
        override fun toJson(): JSONObject = JSONObject().apply {
            put(TAG_NOTIFICATION_ID, notificationIdKey)
        }

        companion object : JsonDeserializer {
            override fun JSONObject.fromJson(): NotificationIdData = NotificationIdData(
                notificationIdKey = optInt(TAG_NOTIFICATION_ID)
            )
        }
    }

    companion object {
        private const val TAG_NOTIFICATION_ID = "notification_id_key"
    }
}
