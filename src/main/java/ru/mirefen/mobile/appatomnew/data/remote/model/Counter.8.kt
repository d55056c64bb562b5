package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class Counter {

    /**
     * Every property is non-null with no default, so decoding fails if any key is missing or null;
     * amounts stay strings and are never parsed here.
     */
    @Serializable
    data class CountersPreCalculationDto(
        @SerialName("KOPLATE") val koplate: String,
        @SerialName("KOPLATEPENI") val koplatePeni: String,
        @SerialName("NACHISLENO") val nachisleno : String,
        @SerialName("OPLACHENO") val oplacheno : String,
        @SerialName("OPLACHENOPENI") val oplachenoPeni: String,
        @SerialName("PENI") val peni: String,
        @SerialName("PERERASCH") val pererasch: String,
        @SerialName("USLS_ARRAY") val uslsArray : List<UslsArray>,
        @SerialName("VHODSALDO") val vhodSaldo : String,
        @SerialName("VHPENI") val vhPeni: String,
        @SerialName("OKONH_PAY") val okonhPay: String,
        @SerialName("CAN_PAY") val canPay: Boolean
    ) {
        /**
         * Only the SerialName keys must match the payload; the Kotlin property names can be
         * renamed freely.
         */
        @Serializable
        data class UslsArray(
            @SerialName("AMOUNT") val uslsAmount: String,
            @SerialName("AMOUNT_PENI") val uslsAmountPeni: String,
            @SerialName("NAME")  val uslsName: String,
            @SerialName("CODE_IN_BILLING")  val uslsBillingCode: String
        )
    }
}
