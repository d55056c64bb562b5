/*
 * Serializable model of a service: the JSON key image_url maps to imageUrl, and fields holds
 * nested ServiceFieldDto entries.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdditionalServiceDto(
    val id: String,
    val name: String,

    @SerialName("image_url")
    val imageUrl: String,

    val fields: List<ServiceFieldDto>
)
