/*
 * Response model with top text, bottom text and a list of strings, all defaulting to empty so
 * absent keys decode to empty values.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ContentDescriptionResponse(
    @SerializedName("topText")
    val topText: String = "",
    @SerializedName("bottomText")
    val bottomText: String = "",
    @SerializedName("list")
    val list: List<String> = emptyList(),
)
