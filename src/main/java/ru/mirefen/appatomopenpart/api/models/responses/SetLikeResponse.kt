/*
 * Holds the server's reply to a like action: the result flag as isSuccess, the action type, the
 * content id, and an error code with its text.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SetLikeResponse(
    @SerializedName("result")
    val isSuccess: Boolean,
    @SerializedName("action_type")
    val type: String,
    @SerializedName("content_id")
    val contentId: String,
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorText")
    val errorText: String
)
