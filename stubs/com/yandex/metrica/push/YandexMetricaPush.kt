// Stand-in for the old AppMetrica push library (com.yandex.metrica.push), which the registry does not serve:
// only the members the app calls. It holds the default notification channel that processPush posts into.
package com.yandex.metrica.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

object YandexMetricaPush {
    const val DEFAULT_CHANNEL_ID = "metrica_push_default"

    private val defaultChannel: NotificationChannel? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(DEFAULT_CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT)
        } else null
    }

    /** The channel pushes are posted into (null below API 26); the app may set it up before processPush. */
    @JvmStatic
    fun getDefaultNotificationChannel(): NotificationChannel? = defaultChannel
}
