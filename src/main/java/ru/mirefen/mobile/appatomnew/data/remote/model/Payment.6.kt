package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Only groups request types; Payment itself isn't serializable.
 */
class Payment {
    /**
     * Property names are the serialized keys, so renaming one changes the request.
     */
    @Serializable
    data class RecurrentPaymentLinkRequest(
        val ls: String,
        val merchant: String,
        val uslCodeInBilling: String,
        val maxAmount: String,
        val dayPay: Int,
        val email: String
    )

    @Serializable
    data class RecurrentPaymentStatusRequest(
        val ls: String,
        val merchant: String
    )
}
