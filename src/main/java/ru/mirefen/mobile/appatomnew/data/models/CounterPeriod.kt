/*
 * Serializable period whose start and end stay unparsed strings, under keys "ot" and "do".
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CounterPeriod(
    @SerialName("ot") val start: String,
    @SerialName("do") val end: String
)
