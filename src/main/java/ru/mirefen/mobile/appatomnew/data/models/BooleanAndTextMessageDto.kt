/*
 * Serializable reply holding required message text plus an optional is_mail flag, which is null
 * when absent.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BooleanAndTextMessageDto(
    @SerialName("is_mail") val isMail: Boolean? = null,
    val message: String
)
