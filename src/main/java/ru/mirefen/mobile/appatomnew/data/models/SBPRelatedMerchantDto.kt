/*
 * Maps three JSON string arrays onto lists renamed from their keys.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No defaults: decoding needs all three keys.
 */
@Serializable
data class SBPRelatedMerchantDto(
    @SerialName("bankrossiya")  val merchantBankRossiya: List<String>,
    @SerialName("sbp_rest")     val sbPayRest: List<String>,
    @SerialName("sbp_br")       val sbPayBr: List<String>,
)
