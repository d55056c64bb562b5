/*
 * Request body for a content search, carrying a phone id, query text and a region that may be
 * null.
 */
package ru.mirefen.appatomopenpart.api.models.requests

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class FindContentRequest(
    @SerializedName("tel_id")
    val phoneId: String,

    @SerializedName("query")
    val query: String,

    @SerializedName("region")
    val region: String?
)
