package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * Holds payment request models; DefaultRequest maps fields to wire names such as ls, tel and
 * card_id, so renaming properties leaves JSON keys unchanged.
 */
class Payment {

    // Payment request body; osType and version fall back to the app defaults
    @Serializable
    data class DefaultRequest(
        @SerialName(value = "ls") val accountNumber: String,
        val email: String?,
        @SerialName(value = "save_card") val saveCard: Boolean,
        @SerialName(value = "tel") val phone: String?,
        val usls: List<UslsDto>,
        val payGatewayCode: String,
        @SerialName(value = "card_id")
        var cardId: String? = null,
        override val osType: String = "android",
        override val version: String = "6.6.0",
        val payPeriod: String?
    ) : RequestBaseParams()
}
