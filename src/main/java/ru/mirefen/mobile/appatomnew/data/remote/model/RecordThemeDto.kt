/*
 * Serializable record theme pairing a string id with a name.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RecordThemeDto(
    val id: String,
    val name: String
)
