/*
 * Forwards Firebase Cloud Messaging callbacks to the AppMetrica push SDK: new tokens go to it for
 * registration, and only messages it recognizes as its own are processed. On Android 8.0+ the
 * SDK's default notification channel is configured before each push is handed over.
 */
package ru.mirefen.mobile

import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.YandexMetricaPush
import com.yandex.metrica.push.firebase.MetricaMessagingService

class FirebaseMessagingMasterService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        MetricaMessagingService().processToken(this, token)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()

    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        if (MetricaMessagingService.isNotificationRelatedToSDK(message)) {

            // Notification channels exist only from API 26, so older devices skip this setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                val audioAttr = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                // Each setter fetches the default channel again, and the safe call skips that
                // setter if the SDK returns null.
                YandexMetricaPush.getDefaultNotificationChannel()?.description = "СеверСвет"
                YandexMetricaPush.getDefaultNotificationChannel()?.importance = NotificationManager.IMPORTANCE_DEFAULT
                YandexMetricaPush.getDefaultNotificationChannel()?.enableVibration(true)
                YandexMetricaPush.getDefaultNotificationChannel()?.setShowBadge(true)
                YandexMetricaPush.getDefaultNotificationChannel()?.setSound(soundUri, audioAttr)
            }

            // This runs after the channel setup, so those settings are in place before the SDK
            // processes the push.
            MetricaMessagingService().processPush(this, message)
        }
    }
}
