/*
 * Serializable request body that sends ls, a start date, an end date and a row id under lowercase
 * JSON keys.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsBody(
    val ls: String,
    @SerialName("startdate") val startDate: String,
    @SerialName("enddate") val endDate: String,
    @SerialName("rowid") val rowId: String,
)
