package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class Payment {
    @Serializable
    data class SbolDeepLinkExternalParamsDto(
        val sbolBankInvoiceId: String,
        val sbolDeepLink: String,
    )

    /**
     * No field has a default, so with default Json settings a response missing any key, even
     * error, fails to decode.
     */
    @Serializable
    data class SbolDeepLinkResponse(
        val result: Boolean,
        val orderId: String,
        val formUrl: String,
        val externalParams: SbolDeepLinkExternalParamsDto,
        @SerialName("order_no") val orderNo: String,
        @SerialName("apikey") val apiKey: String,
        @SerialName("merchantlogin") val merchantLogin: String,
        @SerialName("redirecturi") val redirectUri: String,
        val error: String?,
    )
}
