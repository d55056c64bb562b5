/*
 * Describes one meter reading as kotlinx.serialization decodes it, with each property bound to a
 * differently named JSON key.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All seven fields are non-null Strings without defaults, so an absent or null key fails decoding.
 */
@Serializable
data class MeterReadingDto(
    @SerialName("NomerTarifa")
    val tariffNumber: String,

    @SerialName("NazvanieTarifa")
    val tariffName: String,

    @SerialName("POKAZANIE")
    val meterReadingValue: String,

    @SerialName("RASHOD")
    val rateValue: String,

    @SerialName("RASHODRASPR")
    val rashodraspr: String,

    @SerialName("SOSTOYANIE")
    val sostoyanie: String,

    @SerialName("TIPVVODA")
    val tipvvoda: String
)
