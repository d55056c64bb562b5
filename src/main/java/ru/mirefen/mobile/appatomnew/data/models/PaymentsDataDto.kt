/*
 * Maps a record of ten string values, each read from the upper-case key named in its @SerialName
 * rather than from the Kotlin property name.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless all ten keys are present.
 */
@Serializable
data class PaymentsDataDto(
    @SerialName("VHSALDO")
    private val vhsaldo: String,
    @SerialName("ISHSALDO")
    private val ishsaldo: String,
    @SerialName("KACHESTVO")
    private val kachestvo: String,
    @SerialName("KORSALDO")
    private val korsaldo: String,
    @SerialName("NAZVANIE")
    private val nazvanie: String,
    @SerialName("NACHISLENO")
    private val nachisleno: String,
    @SerialName("OBEM")
    private val obem: String,
    @SerialName("OPLACHENO")
    private val oplacheno: String,
    @SerialName("PERERASCHET")
    private val pereraschet: String,
    @SerialName("TARIF")
    private val tarif: String,
)
