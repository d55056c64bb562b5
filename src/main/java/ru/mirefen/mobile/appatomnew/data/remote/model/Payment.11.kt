package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoding UslsDto fails without codeInBilling, amount or amount_peni; transient fields need their
 * defaults and always hold them after decoding.
 */
class Payment {
    // Only title, codeInBilling, amount and bills (as "amount_peni") are serialized;
    // the ruble amounts and the payable merchant are kept locally.
    @Serializable
    data class UslsDto(
        var title: String = "",
        val codeInBilling: String,
        var amount: Int,
        @SerialName("amount_peni")
        var bills: Int,
        @Transient
        var amountInRub: Double = 0.0,
        @Transient
        var billsInRub: Double = 0.0,
        @Transient
        var payableMerchant: String = ""
    )
}
