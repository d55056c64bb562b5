/*
 * Serializable pair of an id and a string read from key "value".
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FieldValueDto(
    val id: String,
    @SerialName("value") val fieldValue: String
)
