/*
 * Maps JSON keys sum and usluga to string properties, so the amount stays unparsed text.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceAmountDto(
    @SerialName(value = "sum")
    val paymentAmount: String,

    @SerialName(value = "usluga")
    val serviceName: String
)
