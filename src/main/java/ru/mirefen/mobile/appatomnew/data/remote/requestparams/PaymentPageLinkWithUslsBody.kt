/*
 * Serializable request body for a payment page link, holding contact details, a gateway code and a
 * list of Payment.UslsDto entries.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment

/**
 * Only phoneNumber is renamed when serialized, to the key tel.
 */
@Serializable
data class PaymentPageLinkWithUslsBody(
    val ls: String,
    val email: String,
    @SerialName("tel")
    val phoneNumber: String,
    val payGatewayCode: String,
    val usls: List<Payment.UslsDto>
)
