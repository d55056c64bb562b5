/*
 * Carries the three text parts of a notification, each of which accepts JSON null.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationContentDto(
    val header: String?,
    val body: String?,
    val footer: String?
)
