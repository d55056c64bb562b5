/*
 * Carries promotion details for kotlinx.serialization, with every field nullable so explicit nulls
 * decode.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only promo_url and promo_member are renamed from their serialized keys.
 */
@Serializable
data class Promo(
    @SerialName("promo_url") val promoUrl: String?,
    val text: String?,
    val terms: String?,
    @SerialName("promo_member") val promoMember: Boolean?
)
