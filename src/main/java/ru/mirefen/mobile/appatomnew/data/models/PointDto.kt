/*
 * Decodes one point record from JSON, mapping its upper-case keys onto named fields through
 * @SerialName. Every field is required and non-null, so a missing or null key fails decoding.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PointDto(
    @SerialName("INDEKS")
    val postCode: String,

    @SerialName("ADDRESS")
    val address: String,

    @SerialName("TELEFON")
    val phones: List<String>,

    @SerialName("EMAIL")
    val email: String,

    @SerialName("REZHIM_RABOTY")
    val schedule: List<String>,

    @SerialName("SHIROTA")
    val lat: Float,

    @SerialName("DOLGOTA")
    val lon: Float,
)
