/*
 * Holds a link's type and its stories link as strings, both empty by default, read by Gson from
 * type_link and stories_link.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LinkResponse(
    @SerializedName("type_link")
    val type: String = "",

    @SerializedName("stories_link")
    val link: String = ""
)
