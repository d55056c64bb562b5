/*
 * Row data for notification_ids: the id text and its timestamp.
 */
package ru.rustore.sdk.universalpush.data.dto

class NotificationIdDto(
    val id: String,
    val timestamp: Long
)
