/*
 * Decoded service record whose properties partly read differently named JSON keys, such as amount
 * into amountTotal.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * merchants defaults to empty, so input lacking that key still decodes; as a var it can be
 * reassigned after decoding.
 */
@Serializable
data class ServiceDto(
    val id: String,
    val codeInBilling: String,
    @SerialName("amount") val amountTotal: Int?,
    @SerialName("amount_peni") val amountWithPeni: Int?,
    val nds: Int,
    @SerialName("image_url") val imageUrl: String,
    @SerialName("is_active") val isActive: Boolean,
    @SerialName("name") val serviceName: String,
    val priority: Int,
    val type: String,
    val params: ServiceParamsDto,
    var merchants: List<MerchantDto> = emptyList()
)
