/*
 * Serializable request body made only of string fields; the SerialName annotations write rowId,
 * startDate and endDate under the keys RowID, startdate and enddate.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IsuBody(
    val command: String,
    val ls: String,
    @SerialName("RowID")
    val rowId: String,
    @SerialName("startdate")
    val startDate: String,
    @SerialName("enddate")
    val endDate: String
)
