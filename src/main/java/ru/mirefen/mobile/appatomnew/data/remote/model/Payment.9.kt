package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

class Payment {
    /**
     * Serialized with kotlinx; urlSuccess and urlFail go out as url_success and url_fail, and
     * osType and version default while overriding RequestBaseParams.
     */
    @Serializable
    data class SberPayRequest(
        val ls: String,
        @SerialName("okonh") val okonh: String,
        val usls: List<UslsDto>,
        val email: String?,
        val phone: String?,
        val deepLink: String?,
        val description: String?,
        @SerialName("url_success") val urlSuccess: String?,
        @SerialName("url_fail") val urlFail: String?,
        override val osType: String = "android",
        override val version: String = "6.6.0",
        val payPeriod: String?
    ) : RequestBaseParams()
}
