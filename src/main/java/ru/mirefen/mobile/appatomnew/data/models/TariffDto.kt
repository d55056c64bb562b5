/*
 * Holds one tariff reading record decoded from JSON with kotlinx.serialization.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required and kept as a String, including the removal flag.
 */
@Serializable
data class TariffDto(
    @SerialName("DatePok"     ) val date: String,
    @SerialName("NomerTarifa" ) val tariffNumber: String,
    @SerialName("NazvanieTarifa" ) val tariffName: String,
    @SerialName("PredPok"     ) val meterValues: String,
    @SerialName("CanRemove"     ) val canRemove: String,
)
