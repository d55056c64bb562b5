/*
 * Request body that sends ls, RowID and a billing code, with each CounterEntryDto nested as an
 * object in the pokazanie array.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CounterValueBody(
    val ls: String,
    @SerialName("RowID") val rowId: String,
    @SerialName("NomerUslugiForBilling") val codeInBilling: String,
    @SerialName("pokazanie") val counterEntries: List<CounterEntryDto>,
)
