/*
 * One input field of a service, decoded by kotlinx.serialization; the error_msg key maps to
 * errorMessage.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * regExp, errorMessage, value and values accept null, while id, name and type must be non-null
 * strings.
 */
@Serializable
data class ServiceFieldDto(
    val id: String,
    val name: String,
    val type: String,
    val regExp: String?,
    @SerialName("error_msg") val errorMessage: String?,
    val value: String?,
    val values: List<FieldValueDto>?
)
