/*
 * Request body for sending one counter entry. Each property is serialized under the JSON key in
 * its SerialName, so renaming a property keeps the wire format.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountersConsumptionBody(
    @SerialName("ls") val ls: String,
    @SerialName("RowID") val rowId: String,
    @SerialName("NomerUslugiForBilling") val serviceNumberForBilling: String,
    @SerialName("NomerTarifa") val tariffNumber: String,
    @SerialName("pokazanie") val counterEntry: String
)
