package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

class Payment {
    /**
     * The phone number is serialized under the key "tel"; osType and version keep their defaults
     * unless passed.
     */
    @Serializable
    data class CRRequest(
        val ls: String,
        val email: String,
        @SerialName("tel") val phoneNumber: String,
        val payGatewayCode: String,
        val deepLink: String,
        val usls: List<UslsDto>,
        override val osType: String = "android",
        override val version: String = "6.6.0"
    ): RequestBaseParams()
}
