package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class Counter {

    /**
     * The period comes from the JSON key "PeriodSch"; both fields are required, so decoding fails
     * if either is missing.
     */
    @Serializable
    data class Counters(
        val counters: List<CounterDto>,
        @SerialName("PeriodSch")
        val period: CounterValuePeriodDto
    )

    @Serializable
    data class CountersPreCalculationDto(
        var koplate: String,
        var koplatepeni: String,
        var nachisleno: String,
        var oplacheno: String,
        var oplachenopeni: String,
        var peni: String,
        var pererasch: String,
        var usls: List<UslsArray>,
        var vhodsaldo: String,
        var vhpeni: String,
        var okonhPay: String,
        var canPay : Boolean
    )

}
