/*
 * Serializable record pairing a name with two half-year values, all kept as strings.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ZonePriceDto(
    val name: String,
    val oneHalfYear: String,
    val secondHalfYear: String
)
