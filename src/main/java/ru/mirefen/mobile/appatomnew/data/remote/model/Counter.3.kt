package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only accountNumber must be given; every other field falls back to an empty string, null, false
 * or an empty list. CounterDto has no account number, so building a Counter from one needs it
 * supplied separately.
 */
data class Counter(
    val accountNumber: String,
    val type: String = "",
    val id: String = "",
    val factoryNumber: String = "",
    val bitness: String = "",
    val rateOfTransformation: String = "",
    val tariffRate: String = "",
    val serviceName: String = "",
    val numberOfServiceForBilling: String = "",
    val errorCode: String = "",
    val errorMessage: String = "",
    val maxRateDelta: Float? = null,
    val needCheck: Boolean = false,
    val rates: List<Rate> = emptyList(),
) {
    // Every element is required in the serialized form; none has a default value.
    @Serializable
    data class CounterDto(
        @SerialName("ASKUE") val type: String,
        @SerialName("RowID") val id: String,
        @SerialName("ZavodNomer") val factoryNumber: String,
        @SerialName("Razradnost") val bitness: String,
        @SerialName("KoefTrans") val rateOfTransformation: String,
        @SerialName("Tarifnost") val tariffRate: String,
        @SerialName("NazvanieUslugi") val serviceName: String,
        @SerialName("NomerUslugiForBilling") val numberOfServiceForBilling: String,
        val errorCode: String,
        val errorMessage: String,
        @SerialName("MaxPok") val maxRateDelta: Float,
        @SerialName("NeedCheck") val needCheck: Boolean,
        @SerialName("Tarif") val rates: List<RateDto>?,
    )
}
