/*
 * Serializable merchant-and-card record; SerialName maps each snake_case JSON key to its camelCase
 * property, and merchantId, bankName and cardName accept null.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id uses its property name as the JSON key.
 */
@Serializable
data class MerchantDataDto(
    val id: String,
    @SerialName("account_id")
    val accountId: String,
    @SerialName("merchant_id")
    val merchantId: String?,
    @SerialName("merchant_name")
    val merchantName: String,
    @SerialName("bank_name")
    val bankName: String?,
    @SerialName("card_id")
    val cardId: String,
    @SerialName("card_name")
    val cardName: String?,
    @SerialName("card_mask")
    val cardMask: String,
    @SerialName("card_mps")
    val cardMps: String
)
