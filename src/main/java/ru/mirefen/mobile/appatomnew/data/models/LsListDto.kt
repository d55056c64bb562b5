/*
 * Serializable record pairing a row id with an address and lsNumber.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class LsListDto(
    val rowId: String,
    val address: String,
    val lsNumber: String
)
