package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

class Counter {

    /**
     * kotlinx.serialization leaves the defaulted osType and version out of the output unless
     * encodeDefaults is enabled.
     */
    @Serializable
    data class AddCounterValueRequest(
        @SerialName("ls")
        val ls: String,
        @SerialName("RowID")
        val rowId: String,
        @SerialName("NomerUslugiForBilling")
        val numberOfService: String,
        @SerialName("pokazanie")
        val counterValueData: List<AddCounterValueData>,
        @SerialName("CheckAvg")
        val checkAvg: Int,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    /**
     * JSON keys must match these property names exactly. A missing key fails decoding, since no
     * field has a default. Only rates may be null.
     */
    @Serializable
    data class CounterDto(
        val type: String,
        val id: String,
        val factoryNumber: String,
        val bitness: String,
        val rateOfTransformation: String,
        val tariffRate: String,
        val serviceName: String,
        val numberOfServiceForBilling: String,
        val errorCode: String,
        val errorMessage: String,
        val maxRateDelta: Float,
        val needCheck: Boolean,
        val rates: List<RateDto>?,
    )

}
