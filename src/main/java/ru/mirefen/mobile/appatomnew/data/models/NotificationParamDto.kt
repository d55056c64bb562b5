/*
 * Holds notification parameters; amount is read from the AMOUNT key, and both fields accept JSON
 * null.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationParamDto(
    val ls: String?,
    @SerialName("AMOUNT")
    val amount: String?
)
