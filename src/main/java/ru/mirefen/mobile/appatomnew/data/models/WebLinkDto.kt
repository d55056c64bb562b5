/*
 * Serializable wrapper around a single required string field, link.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class WebLinkDto(
    val link: String
)
