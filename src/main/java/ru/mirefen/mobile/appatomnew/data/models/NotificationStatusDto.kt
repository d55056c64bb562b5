/*
 * Serializable notification status record; its content and param fields are nullable, so decoded
 * payloads may hold null there.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationStatusDto(
    val stackId: String,
    val code: String,
    val title: String,
    val notificationAutoSend: Boolean,
    val content : NotificationContentDto?,
    val param : NotificationParamDto?
)
