/*
 * Describes one notification: stack id, code, title, auto-send flag, and optional content and
 * parameters.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class NotificationData(
    val stackId: String,
    val code: String,
    val title: String,
    val notificationAutoSend: Boolean,
    val content: NotificationContent?,
    val param: NotificationParam?
)
