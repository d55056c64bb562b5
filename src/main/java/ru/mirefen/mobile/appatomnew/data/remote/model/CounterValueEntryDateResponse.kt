/*
 * Decodes a server reply that reports a period as two strings, read from the JSON keys ot and do,
 * with optional error details.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * result and both period strings have no defaults, so decoding fails if any of them is absent.
 */
@Serializable
data class CounterValueEntryDateResponse(
    val result: Boolean,
    @SerialName("ot") val startPeriod: String,
    @SerialName("do") val endPeriod: String,
    val errorCode: Int? = null,
    val errorText: String? = null
)
