/*
 * Decodes the payment gateway list response, with serial names mapping the JSON keys usls_enabled
 * and pay_gateways onto camel-case properties.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.models.PaymentGatewayDto

@Serializable
internal data class PaymentGatewayResponse(
    val result: Boolean,
    @SerialName("usls_enabled")
    val uslsEnabled: Boolean,
    @SerialName("pay_gateways")
    val paymentGateways: List<PaymentGatewayDto>
)
