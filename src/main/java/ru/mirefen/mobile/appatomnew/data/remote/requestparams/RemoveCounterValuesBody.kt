/*
 * Kotlinx-serializable request body with the ls, counter row ids, tariff counters (sent as
 * tarifCounters) and date for removing counter values.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveCounterValuesBody(
    val ls: String,
    val rowIdCounters: String,
    @SerialName("tarifCounters")
    val tariffCounters: String,
    val date: String
)
