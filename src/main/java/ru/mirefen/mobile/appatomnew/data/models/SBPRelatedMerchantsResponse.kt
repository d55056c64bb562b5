/*
 * Wraps the merchant lists under a single required merchants key for decoding.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SBPRelatedMerchantsResponse(
    val merchants: SBPRelatedMerchantDto
)
