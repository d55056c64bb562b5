/*
 * Holds a set of optional feature flags, a store link and promo data that kotlinx.serialization
 * decodes, where each nullable field may be null.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * hasRestriction is the only field with a default, true, which is used when the input lacks it,
 * and the serialized key promo fills hasPromo.
 */
@Serializable
data class AdditionalFunctionality(
    val hasRecord: Boolean?,
    val hasGraph: Boolean?,
    val storeLink: String?,
    val hasPoll: Boolean?,
    val hasFaq: Boolean?,
    val hasSun: Boolean?,
    val hasVideo: Boolean?,
    val hasCounters: Boolean?,
    val hasSmartCounters: Boolean?,
    val hasNotifications: Boolean?,
    val hasRestriction: Boolean = true,
    @SerialName("promo")
    val hasPromo: PromoResult?,
    val noelectricity: String?
)
