package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Not serializable itself, unlike its nested DTOs; sbpMerchant entries may be null.
 */
data class Payment(
    val isSbp: Boolean,
    val sbpMerchant: List<String?>,
) {
    /**
     * JSON keys "peni" and "merchant" fill amountWithBills and merchants, so renaming these
     * properties keeps the wire format.
     */
    @Serializable
    data class MerchantServiceDto(
        val name: String,
        val nds: String?,
        val codeInBilling: String,
        val amount: String,
        @SerialName("peni")
        val amountWithBills: String,
        @SerialName("merchant")
        val merchants: List<String>?,
    )

    @Serializable
    data class PaymentMethodDto(
        val merchant: String,
        val type: String,
        val name: String?,
        val id: String?,
        val mps: String?,
        val mask: String?,
    )

}
