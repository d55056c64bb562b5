/*
 * Reads the JSON key ls_name into lsName. The key must be present, but its value may be null.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditLsResponse(
    @SerialName("ls_name")
    val lsName: String?
)
