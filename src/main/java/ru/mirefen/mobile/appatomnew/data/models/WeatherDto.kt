/*
 * Serializable pair of strings, temp and icon; both are required when decoding.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class WeatherDto(
    val temp: String,
    val icon: String,
)
