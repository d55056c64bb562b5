/*
 * Serializable holder whose only data is one required string code.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SDataDto(
    val code: String
)
