/*
 * Request body sending a client answer for the vote named by id, along with the phone id and an
 * optional ls value.
 */
package ru.mirefen.appatomopenpart.api.models.requests

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SetAnswerRequest(
    @SerializedName("vote_id")
    private val id: String,
    @SerializedName("tel_id")
    private val phoneId: String,
    @SerializedName("client_answer")
    private val clientAnswer: String,
    @SerializedName("ls")
    private val ls: String?,
)
