/*
 * Serializable holder of three required strings: url, text and terms.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class PromoResult(
    val url: String,
    val text: String,
    val terms: String,
)
