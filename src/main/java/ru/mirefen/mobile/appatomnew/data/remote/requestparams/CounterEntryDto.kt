/*
 * Holds one counter reading and its tariff number, serialized under the JSON keys newValue and
 * NomerTarifa.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CounterEntryDto(
    @SerialName("newValue") val value: String,
    @SerialName("NomerTarifa") val tariffNumber: String,
)
