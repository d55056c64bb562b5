package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

class Payment {
    /**
     * Phone number is serialized as "tel"; payPeriod has no default, so every caller must pass it,
     * even as null.
     */
    @Serializable
    data class SBPRequest(
        val ls: String,
        val email: String,
        @SerialName("tel") val phoneNumber: String,
        val payGatewayCode: String,
        val deepLink: String,
        val usls: List<UslsDto>,
        override val osType: String = "android",
        override val version: String = "6.6.0",
        val payPeriod: String?,
    ) : RequestBaseParams()
}
