/*
 * Models the extra media of a content item: video and PDF strings plus nested photos, links and
 * votes, each empty by default when the field is absent.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ExtendedContentResponse(
    @SerializedName("video")
    val video: String = "",

    @SerializedName("pdf_file")
    val filePDF: String = "",

    @SerializedName("photos")
    val photos: PhotosResponse = PhotosResponse(),

    @SerializedName("links")
    val links: LinkResponse = LinkResponse(),

    @SerializedName("votes")
    val votes: VoteResponse = VoteResponse()
)
