/*
 * Serializable file entry holding a name and its data as a String.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable

@Serializable
data class FileDto(
    val name: String,
    val data: String
)
