/*
 * Serializable address record of nine nullable string parts, each read from an upper-case key, so
 * any part may be null.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property name is the lower-case form of its serial key.
 */
@Serializable
data class LsFullAddressInfoDto(
    @SerialName("DOM") val dom: String?,
    @SerialName("KVARTIRA") val kvartira: String?,
    @SerialName("KOMNATA") val komnata: String?,
    @SerialName("KORP") val korp: String?,
    @SerialName("LITERA") val litera: String?,
    @SerialName("LU") val lu: String?,
    @SerialName("NP") val np: String?,
    @SerialName("RAYON") val rayon: String?,
    @SerialName("ULICA") val ulica: String?,
)
