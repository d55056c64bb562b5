/*
 * Holds a story link returned by the server, with its link type from type_link and its path from
 * stories_link.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class StoryLinkResponse(
    /*
      Тип контента.
     */
    @SerializedName("type_link")
    val type: String = "",
    @SerializedName("stories_link")
    val path: String = ""
)
