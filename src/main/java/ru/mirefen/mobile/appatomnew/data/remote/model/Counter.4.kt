package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Counter itself is not serializable; it only groups the nested DTOs.
 */
class Counter {

    @Serializable
    class CounterDto {
        /**
         * Unlike the nullable fields, "from_stack" has no default and is not nullable, so a
         * missing or null value makes decoding throw.
         */
        @Serializable
        data class RateDto(
            @SerialName("PredPok")
            val value: String?,
            @SerialName("DatePok")
            val valueDate: String?,
            @SerialName("NazvanieTarifa")
            val rateName: String?,
            @SerialName("NomerTarifa")
            val rateNumber: Int?,
            @SerialName("CanRemove")
            val canRemove: Int?,
            @SerialName("from_stack")
            val rateExternalInfo: RadeExternalInfo,
        ) {
            /**
             * Both names are non-null strings, so a null value fails decoding.
             */
            @Serializable
            data class RadeExternalInfo(
                @SerialName("NazvanieTarifa")
                val nazvanieTarifa: String,
                @SerialName("NazvanieUslugi")
                val nazvanieUslugi: String,
            )
        }
    }
}
