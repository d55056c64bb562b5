/*
 * Serializable per-account feature flags decoded as integers. hasPoints is read from the JSON key
 * hasServices.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountPersonalisationDto(
    val hasRecord: Int,
    val hasGraph: Int,
    val hasStore: Int,
    val hasPoll: Int,
    val hasFaq: Int,
    val promo: Int,
    val noelectricity: Int,
    val hasDocs: Int,
    @SerialName("hasServices") val hasPoints: Int
)
