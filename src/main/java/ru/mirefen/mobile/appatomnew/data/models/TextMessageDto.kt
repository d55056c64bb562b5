/*
 * Wraps a JSON object carrying a single required message string.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class TextMessageDto(
    val message: String,
)
