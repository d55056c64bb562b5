/*
 * Builds a push notification whose tap opens an activity in this app's own package.
 * buildNotification first picks the launch intent: a VIEW intent for a non-empty deep link, the
 * app's launcher intent for ACTION_MAIN, and otherwise a plain intent carrying the action string.
 * It then adds the click marker, the request code and any analytics ids as extras. The intent is
 * wrapped in an immutable PendingIntent keyed by requestCode, which is attached to the builder
 * along with the icon, optional color and optional bitmap.
 */
package ru.rustore.sdk.pushclient.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.vk.push.common.messaging.ClickActionType
import com.vk.push.common.messaging.NotificationAnalyticsPayload

class DefaultNotificationBuilder(
    val context: Context
) : NotificationBuilder {
    override fun buildNotification(
        title: String,
        text: String?,
        bitmap: Bitmap?,
        smallIcon: Int,
        color: Int?,
        clickAction: String,
        clickActionType: ClickActionType?,
        channelId: String,
        requestCode: Int,
        analyticsPayload: NotificationAnalyticsPayload?,
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId).apply {
            j(title)
            i(text)
        }

        // A DEEP_LINK type with an empty clickAction skips this branch, so the empty string is
        // handled as an ordinary action.
        val launchIntent = if (clickActionType == ClickActionType.DEEP_LINK && clickAction.isNotEmpty()) {
            Uri.parse(clickAction).let { uri ->
                Intent(Intent.ACTION_VIEW, uri)
            }
        } else {
            // If getLaunchIntentForPackage returns null, for example because the app has no
            // launcher activity, a bare ACTION_MAIN intent is used instead.
            if (clickAction == Intent.ACTION_MAIN) {
                context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?: Intent(clickAction)
            } else {
                Intent(clickAction)
            }
        }

        // These extras are added on every branch, before the PendingIntent takes its copy of the
        // intent.
        launchIntent.putExtra("vkpns.click_event_marker", "")
        launchIntent.putExtra("vkpns.click_event_marker.request_code", requestCode)

        // The analytics extras are added only when a payload is given.
        analyticsPayload?.let {
            launchIntent.putExtra(
                "vkpns.analytics_payload.push_token_part",
                analyticsPayload.getPushTokenPart()
            )
            launchIntent.putExtra(
                "vkpns.analytics_payload.message_id",
                analyticsPayload.getMessageId()
            )
        }
        // Limiting the intent to this package keeps a deep link URI from resolving to another
        // app's activity.
        launchIntent.setPackage(context.packageName)
        launchIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // When the requestCode and the intent's action and data match an existing PendingIntent,
        // FLAG_UPDATE_CURRENT replaces that PendingIntent's extras instead of creating a separate
        // one.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, requestCode, launchIntent,
            FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
        )
        builder.h(pendingIntent)
        builder.u(smallIcon)
        color?.let(builder::g)
        // A bitmap is shown both as the large icon and as the expanded picture
        bitmap?.let {
            builder.o(it)
            builder.w(
                NotificationCompat.BigPictureStyle()
                    .i(it)
                    .h(null)
            )
        }
        builder.e(true)
        return builder.b()
    }

}
