/*
 * Wraps the merchant lists object under key merchants, together with the boolean read from
 * is_test.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SberBankRelatedMerchantsResponse(
    @SerialName("merchants")
    val merchants: SberBankRelatedMerchantDto,

    @SerialName(value = "is_test")
    val isTest: Boolean
)
