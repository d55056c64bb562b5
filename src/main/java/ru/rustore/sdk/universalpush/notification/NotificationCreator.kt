/*
 * Declares the contract for turning push message fields, icon, colour, tap action and channel into
 * a ready Android Notification.
 */
package ru.rustore.sdk.universalpush.notification

import android.app.Notification
import android.graphics.Bitmap

interface NotificationCreator {
    fun createNotification(
        title: String,
        text: String?,
        bitmap: Bitmap?,
        smallIcon: Int,
        color: Int?,
        intentAction: String,
        channelId: String,
        requestCode: Int
    ): Notification
}
