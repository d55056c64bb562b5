/*
 * Feeds two remote messages to the messaging service under Robolectric and inspects the shadow
 * notification manager. A message with only a text entry posts nothing. A message that also
 * carries a yamp entry posts exactly one notification, with its title and text taken from the
 * data. That notification sits in the single channel that was created, whose description is
 * checked.
 */
package ru.mirefen.mobile

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseMessagingMasterServiceTest {

    /**
     * The service is built without create being called. The manager shadow comes from the
     * service's own system service, so every post the service makes is recorded there.
     */
    private val service = Robolectric.buildService(FirebaseMessagingMasterService::class.java).get()
    private val notifications = shadowOf(
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    )

    @Test
    fun metricaPushIsPostedInTheAppChannelAndOtherMessagesAreDropped() {
        service.onMessageReceived(RemoteMessage.Builder("app").addData("text", "Чужое").build())
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(
            RemoteMessage.Builder("app").setMessageId("1")
                .addData("yamp", "{}").addData("title", "Долг").addData("text", "Оплатите счёт").build()
        )
        // single() also asserts that exactly one notification exists; the shadow exposes its
        // content title and text.
        val posted = shadowOf(notifications.allNotifications.single())
        assertEquals("Долг", posted.contentTitle)
        assertEquals("Оплатите счёт", posted.contentText)
        // single() also requires exactly one registered channel; the posted notification must name
        // its id.
        val channel = notifications.notificationChannels.single() as android.app.NotificationChannel
        assertEquals(channel.id, notifications.allNotifications.single().channelId)
        assertEquals("СеверСвет", channel.description)
    }
}
