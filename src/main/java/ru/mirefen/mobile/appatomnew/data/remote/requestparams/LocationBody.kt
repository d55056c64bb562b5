/*
 * Serializable request body that holds a latitude/longitude point and a distance, all as floats.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable

@Serializable
data class LocationBody(
    val latitude: Float,
    val longitude: Float,
    val distance: Float
)
