/*
 * Builds Android notifications for push messages with NotificationCompat. createNotification sets
 * title, text, icons and style, and gets its tap action from createOpenIntent, which wraps an
 * activity intent in a PendingIntent keyed by requestCode.
 */
package ru.rustore.sdk.universalpush.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.core.app.NotificationCompat

class NotificationCreatorImpl(
    private val context: Context
) : NotificationCreator {

    override fun createNotification(
        title: String,
        text: String?,
        bitmap: Bitmap?,
        smallIcon: Int,
        color: Int?,
        intentAction: String,
        channelId: String,
        requestCode: Int
    ): Notification {
        val builderNotification = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(title)
            setContentText(text)
            setContentIntent(createOpenIntent(intentAction, requestCode))
            setSmallIcon(smallIcon)
            color?.let {
                setColor(it)
            }
            bitmap?.let { bitmapIcon ->
                setLargeIcon(bitmapIcon)
                // A given bitmap is the large icon while collapsed; clearing the style's large
                // icon keeps the expanded view from showing the image twice.
                setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmapIcon)
                        .bigLargeIcon(null as Bitmap?)
                )
            }
            // Tapping the notification also dismisses it.
            setAutoCancel(true)
        }
        return builderNotification.build()
    }

    private fun createOpenIntent(
        intentAction: String,
        requestCode: Int
    ): PendingIntent {
        Log.d("createOpenIntent","intentAction = $intentAction")

        val intent = if (intentAction == Intent.ACTION_MAIN) {
            Log.d("createOpenIntent","createOpenIntent default")
            // ACTION_MAIN means open the app itself: the package's launch intent is used, or a
            // bare ACTION_MAIN intent if the package has none.
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(intentAction)
        } else {
            Intent(intentAction)
        }
        intent.`package` = context.packageName
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same requestCode and
        // matching intent; FLAG_IMMUTABLE keeps receivers from altering it.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
