/*
 * Holds one content item's info decoded from a JSON response. The SerializedName annotations map
 * the snake_case JSON keys to these properties. Description, dates and extended content are nested
 * response objects.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON leaves an empty string or a default
 * nested object instead of failing.
 */
@Serializable
data class ContentInfoResponse(
    @SerializedName("content_type")
    val type: String = "",

    @SerializedName("path")
    val path: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("sub_title")
    val subTitle: String = "",

    @SerializedName("yandex_metrika")
    val AppMetrica: String = "",

    @SerializedName("like")
    val like: String = "",

    @SerializedName("description")
    val description: ContentDescriptionResponse = ContentDescriptionResponse(),

    @SerializedName("event_dates")
    val dates: DatesResponse = DatesResponse(),

    @SerializedName("extended_content")
    val content: ExtendedContentResponse = ExtendedContentResponse(),

    @SerializedName("share_link")
    val link: String = "",
)
