/*
 * Response model holding icon and color strings, each defaulting to empty so a missing field gives
 * an empty string.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ButtonTheBestForYouResponse(
    @SerializedName("icon")
    private val icon: String = "",
    @SerializedName("color")
    private val color: String = "",
)
