/*
 * Holds the server's reply about a submitted vote answer, read from the JSON keys vote_id,
 * vote_type and client_answer.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SetAnswerResponse(
    @SerializedName("vote_id")
    val id: String = "",
    @SerializedName("vote_type")
    val type: String = "",
    @SerializedName("client_answer")
    val answer: String = ""
)
