/*
 * Request body pairing a phone id with a content id, which Gson writes under the keys tel_id and
 * content_id.
 */
package ru.mirefen.appatomopenpart.api.models.requests

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GetContentInfoRequest (
    @SerializedName("tel_id")
    val phoneId: String,

    @SerializedName("content_id")
    val id: String,
)
