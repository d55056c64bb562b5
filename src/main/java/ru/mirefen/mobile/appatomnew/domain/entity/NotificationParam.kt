/*
 * Optional ls and amount strings attached to a notification.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class NotificationParam(
    val ls: String?,
    val amount: String?,
)
