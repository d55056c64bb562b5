/*
 * Request body pairing a content id and tel id with an action type.
 */
package ru.mirefen.appatomopenpart.api.models.requests

import com.google.gson.annotations.SerializedName

@kotlinx.serialization.Serializable
data class SetLikeRequest(
    @SerializedName("content_id")
    private val id: String,
    @SerializedName("tel_id")
    private val phoneId: String,
    @SerializedName("action_type")
    private val action: String,
)
