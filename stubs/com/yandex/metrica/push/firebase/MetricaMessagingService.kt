// Stand-in for the old AppMetrica push library's Firebase bridge (com.yandex.metrica.push.firebase), which the
// registry does not serve: only the members the app calls. A push of the SDK carries the "yamp" data key; it is
// shown as a notification in YandexMetricaPush's default channel.
package com.yandex.metrica.push.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.YandexMetricaPush

class MetricaMessagingService {

    /** Keeps the newest push token, which the SDK would register with its server. */
    fun processToken(context: Context, token: String) {
        lastToken = token
    }

    fun processPush(context: Context, message: RemoteMessage) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = YandexMetricaPush.getDefaultNotificationChannel()!!
            manager.createNotificationChannel(channel)
            Notification.Builder(context, channel.id)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        val data = message.data
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon
        val notification = builder
            .setSmallIcon(icon)
            .setContentTitle(data["title"] ?: message.notification?.title)
            .setContentText(data["text"] ?: message.notification?.body ?: data[KEY_SDK])
            .setAutoCancel(true)
            .build()
        manager.notify((message.messageId ?: data.toString()).hashCode(), notification)
    }

    companion object {
        private const val KEY_SDK = "yamp"

        @Volatile
        var lastToken: String? = null
            private set

        @JvmStatic
        fun isNotificationRelatedToSDK(message: RemoteMessage): Boolean = message.data.containsKey(KEY_SDK)
    }
}
