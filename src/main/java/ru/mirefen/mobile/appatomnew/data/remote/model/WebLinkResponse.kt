/*
 * Serializable reply pairing a result flag with a link; neither field has a default, so both are
 * required.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class WebLinkResponse(
    val result: Boolean,
    val link: String
)
