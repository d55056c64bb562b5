package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

class Payment {

    /**
     * isActive is a number, not a Boolean; maxAmount and dayPay may be null.
     */
    @Serializable
    data class RecurrentPaymentStatusResponse(
        val isActive: Int,
        val maxAmount: Int?,
        val dayPay: Int?,
    )

    /**
     * Callers usually pass only ls; osType and version default to fixed values.
     */
    @Serializable
    data class Request(
        val ls: String,
        override val osType: String = "android",
        override val version: String = "6.6.0"
    ) : RequestBaseParams()

}
