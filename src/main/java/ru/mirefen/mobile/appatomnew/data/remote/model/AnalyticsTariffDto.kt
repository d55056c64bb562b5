/*
 * Models one analytics entry, with JSON keys Current and Tarif mapped to currentTariff and
 * tariffName.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsTariffDto(
    @SerialName("Current")
    val currentTariff: Boolean,
    @SerialName("Tarif")
    val tariffName: String,
    val sum: Int
)
