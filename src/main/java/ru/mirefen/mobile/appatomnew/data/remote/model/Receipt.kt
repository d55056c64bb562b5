/*
 * Groups the serializable request and response bodies for receipt delivery settings, and maps two
 * of the responses onto domain entities. SerialName gives properties their wire keys, so
 * accountNumber is encoded as ls. AvailableReceiptsRequest overrides osType and version from
 * RequestBaseParams and gives them defaults.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams
import ru.mirefen.mobile.appatomnew.domain.entity.InvoiceMethod
import ru.mirefen.mobile.appatomnew.domain.entity.InvoiceStatus

class Receipt {

    @Serializable
    data class InvoiceMethodRequest(
        @SerialName("ls") val accountNumber: String,
        @SerialName("email") val email: String,
        @SerialName("box_status1") val boxStatus1: String,
        @SerialName("box_status2") val boxStatus2: String
    )

    @Serializable
    data class InvoiceResponse(
        val result: Boolean,
        @SerialName("status") val invoiceState: String
    )

    @Serializable
    data class SetInvoiceMethodResponse(
        @SerialName("method") val invoiceMethod: String,
        @SerialName("string") val invoiceResultText: String
    )

    @Serializable
    data class AvailableReceiptsRequest(
        val ls: String,
        override val osType: String = "android",
        override val version: String = "6.6.0"
    ) : RequestBaseParams()

    /**
     * Each constant's arg equals its own name.
     */
    enum class InvoiceState(val arg: String) {
        ELECTRO("ELECTRO"),
        EMAIL("EMAIL"),
        POST("POST")
    }
}

/**
 * Passes method and result text, in that order, to InvoiceMethod's constructor.
 */
fun Receipt.SetInvoiceMethodResponse.toInvoiceMethod(): InvoiceMethod {
    return InvoiceMethod(
        this.invoiceMethod, this.invoiceResultText
    )
}

/**
 * Keeps only the status string, and the result flag is dropped.
 */
fun Receipt.InvoiceResponse.toInvoiceStatus(): InvoiceStatus {
    return InvoiceStatus(this.invoiceState)
}
