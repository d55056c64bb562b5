package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class Payment {
    /**
     * Absent list keys default to empty, but only methods accepts an explicit null; services and
     * distribPay have no default.
     */
    @Serializable
    data class PaymentParamsDto(
        @SerialName("services")
        val paymentServices: List<MerchantServiceDto>,
        @SerialName("methods") val paymentMethods: List<PaymentMethodDto>? = arrayListOf(),
        @SerialName("sbpMerchants") val sbpMerchants: List<String> = arrayListOf(),
        @SerialName("sberPayMerchants") val sberPayMerchants: List<String> = arrayListOf(),
        @SerialName("distribPay") val distribPay: Boolean?,
        @SerialName("cbdcMerchants") val cbdcMerchants: List<String> = arrayListOf()
    )

}
