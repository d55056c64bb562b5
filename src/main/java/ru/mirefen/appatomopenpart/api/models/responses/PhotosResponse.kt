/*
 * Holds a photo count and a map from integer keys to photo paths, both empty by default.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    @SerializedName("count_of_photo") val count : Int = 0,
    @SerializedName("photo_item_paths") val photos : Map<Int, String> = emptyMap(),
)
