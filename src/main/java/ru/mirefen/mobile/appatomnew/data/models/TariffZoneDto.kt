/*
 * Decodes a tariff zone and its price list from JSON.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prices come as a JSON array under the price key.
 */
@Serializable
data class TariffZoneDto(
    @SerialName("idZone"     ) val zoneId: String,
    @SerialName("nameZone"     ) val zoneName: String,
    @SerialName("price"     ) val zonePrice: List<ZonePriceDto>,
)
