/*
 * Decodes three required JSON string lists, keyed sberpay, sberpay_rest and sberpay_br, none
 * having a default.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SberBankRelatedMerchantDto(
    @SerialName(value = "sberpay")
    val merchantSberPay: List<String>,

    @SerialName(value = "sberpay_rest")
    val sberPayRest: List<String>,

    @SerialName(value = "sberpay_br")
    val sberPayBr: List<String>
)
