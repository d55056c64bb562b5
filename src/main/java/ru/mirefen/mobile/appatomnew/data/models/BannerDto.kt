/*
 * Serializable banner record in which every field defaults to null, so any JSON key may be
 * missing; themeId reads the key theme_id.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerDto(
    val id: Long? = null,
    val image: String? = null,
    val title: String? = null,
    val type: String? = null,
    val value: String? = null,
    val theme: String? = null,
    @SerialName("theme_id")
    val themeId: Int? = null
)
