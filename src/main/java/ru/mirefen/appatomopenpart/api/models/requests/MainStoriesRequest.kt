/*
 * Request body holding one nullable phone id, which Gson writes under the key tel_id.
 */
package ru.mirefen.appatomopenpart.api.models.requests

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MainStoriesRequest(
    @SerializedName("tel_id")
    private val phoneId: String?
)
