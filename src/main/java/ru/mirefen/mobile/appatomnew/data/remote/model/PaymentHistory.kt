/*
 * Namespaces the request and response bodies for fetching a transaction link, and PaymentHistory
 * itself holds no state.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

class PaymentHistory {
    /**
     * osType and version default to fixed values that override RequestBaseParams members.
     */
    @Serializable
    data class TransactionLinkRequest(
        val transaction: String,
        val ls: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()

    /**
     * link is read from the JSON key data and may be null.
     */
    @Serializable
    data class TransactionLinkResponse(
        @SerialName("data")
        val link: String?
    )
}
