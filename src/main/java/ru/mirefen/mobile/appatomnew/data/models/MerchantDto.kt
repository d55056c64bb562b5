/*
 * Serializable pair of merchant and merchantName, the latter read from the merchant_name JSON key.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MerchantDto(
    val merchant: String,
    @SerialName("merchant_name")
    val merchantName: String
)
