/*
 * Converts a push-client RemoteMessage into the transport-neutral UniversalRemoteMessage. The
 * notification and message id come from passing b() through UniversalNotificationMapper, and the
 * other values are copied across as they are.
 */
package ru.rustore.sdk.universalpush.rustore.messaging

import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import ru.rustore.sdk.universalpush.domain.mapper.UniversalNotificationMapper
import ru.rustore.sdk.universalpush.domain.model.Transport
import ru.rustore.sdk.universalpush.domain.model.UniversalRemoteMessage

fun RemoteMessage.toUniversalRemoteMessage(): UniversalRemoteMessage {
    // Both mappings read the same b() value, and mapCustomNotification returning null is what lets
    // the regular notification through.
    val notification = UniversalNotificationMapper.mapNotification(b())
    val customNotification = UniversalNotificationMapper.mapCustomNotification(b())
    // Fields with no source in this message are set to null, and transport is always VKCM whatever
    // the content.
    return UniversalRemoteMessage(
        messageId = UniversalNotificationMapper.mapMessageId(b()),
        messageTime = f(),
        // The custom notification takes precedence over the regular one
        notification = customNotification ?: notification,
        webNotification = null,
        data = c(),
        senderId = null,
        priority = a(),
        originalPriority = d(),
        fcmOptions = null,
        collapseKey = null,
        deliveredPriority = g(),
        sentTime = e(),
        transport = Transport.VKCM,
    )
}
