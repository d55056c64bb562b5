/*
 * Serializable tariff model whose properties are read from keys idTarif, nameTarif and zone, with
 * zones held as nested TariffZoneDto objects.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TariffDataDto (
    @SerialName("idTarif") val tariffId: String,
    @SerialName("nameTarif") val tariffName: String,
    @SerialName("zone") val tariffZone: List<TariffZoneDto>
)
