/*
 * Kotlinx-serializable request body pairing an ls with a tariff id and row id, sent under the keys
 * idTarif and rowid.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TariffBody(
    val ls: String,
    @SerialName("idTarif") val tariffId: String,
    @SerialName("rowid") val rowId: String
)
