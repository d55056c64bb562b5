/*
 * Registers the default notification channel with the system, taking its name from a string
 * resource and using default importance.
 */
package ru.rustore.sdk.pushclient.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import ru.rustore.sdk.pushclient.R

class NotificationChannelHelper(
    val context: Context
) {
    fun createNotificationChannel() {
        val channelName = context.getString(R.string.notification_channel_name)

        // The fixed id must match the channelId that notifications post to. Registering it again
        // updates the name but not the importance.
        val notificationChannel = NotificationChannel(
            "ru.mail.vkpns.default_notification_channel",
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val notificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java)

        // If the manager service is unavailable, no channel is created.
        notificationManager?.createNotificationChannel(notificationChannel)
    }
}
