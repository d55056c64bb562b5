/*
 * Serializable reply pairing a result flag with a url.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Error code and text default to null when the decoded input omits them.
 */
@Serializable
data class UrlResponse(
    val result: Boolean,
    val url: String,
    val errorCode: Int? = null,
    val errorText: String? = null
)
