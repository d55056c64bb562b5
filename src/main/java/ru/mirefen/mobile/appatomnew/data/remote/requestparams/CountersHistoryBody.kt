/*
 * Request body for a paged counter history query. All values, including page numbers, are strings,
 * so callers format dates and numbers themselves.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountersHistoryBody(
    @SerialName("ls") val ls: String,
    @SerialName("startdate") val startDate: String,
    @SerialName("enddate") val endDate: String,
    @SerialName("RowID") val rowId: String,
    @SerialName("page") val page: String,
    @SerialName("rowsPerPage") val rowsPerPage: String
)
