package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

object Counter {

    @Serializable
    data class CounterRateRequest(
        @SerialName("ls")
        val accountNumberId: String,
        @SerialName("rowIdCounters")
        val counterId: String,
        @SerialName("tarifCounters")
        val counterTariff: String,
        val date: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    /**
     * Either bound can be null; "ot" maps to beforeDate and "do" to afterDate.
     */
    @Serializable
    data class CounterValuePeriodDto(
        @SerialName("ot")
        val beforeDate: String?,
        @SerialName("do")
        val afterDate: String?
    )
}
