/*
 * Holds a service name and amount read from the NAZVANIE and SUMMA keys, and either may be null.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountServiceDto(
    @SerialName("NAZVANIE") val serviceName: String?,
    @SerialName("SUMMA") val serviceAmount: Double?
)
