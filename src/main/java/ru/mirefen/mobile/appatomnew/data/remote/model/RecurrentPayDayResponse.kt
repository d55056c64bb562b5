/*
 * Holds a serialized reply with a result flag, a day string, and an optional error code and text
 * that default to null.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RecurrentPayDayResponse(
    val result: Boolean,
    val day: String,
    val errorCode: Int? = null,
    val errorText: String? = null
)
