/*
 * Carries seven boolean flags through kotlinx serialization; none has a default, so input missing
 * any of them fails to decode.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileExtraOptionsDTO(
    val hasRecord: Boolean,
    val hasGraph: Boolean,
    val hasStore: Boolean,
    val hasPool: Boolean,
    val hasFaq: Boolean,
    val promo: Boolean,
    val noelectricity: Boolean,
)
