/*
 * Serializable image record holding a path, a position and a count.
 */
package ru.mirefen.appatomopenpart.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ImageData(
    val path: String,
    val position: Int,
    val count: Int
)
