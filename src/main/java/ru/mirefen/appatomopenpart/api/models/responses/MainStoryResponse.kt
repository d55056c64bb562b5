/*
 * Holds one story entry. Gson names map JSON keys such as sub_title onto the Kotlin properties,
 * and every field has a default, so an instance can be built without arguments. The two vote
 * helpers read the user value of the nested vote.
 */
package ru.mirefen.appatomopenpart.api.models.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MainStoryResponse(
    @SerializedName("id") val id : String = "",
    @SerializedName("icon") val icon : String = "",
    @SerializedName("path") val path : String = "",
    @SerializedName("title") val title : String = "",
    @SerializedName("sub_title") val subTitle : String = "",
    @SerializedName("yandex_metrika") val AppMetrica : String = "",
    @SerializedName("like") val like : String = "",
    @SerializedName("links") val link : StoryLinkResponse = StoryLinkResponse(),

    @SerializedName("vote") val vote : VoteResponse = VoteResponse(),
    @SerializedName("share_link") val shareLink : String = "",
) {
    // The vote value arrives either as "0"/"1" or as "false"/"true"
    fun getIsVoteNegative() : Boolean {
        return vote.userVote == "0" || vote.userVote == "false"
    }

    /**
     * For any value other than these four strings, both this and getIsVoteNegative return false,
     * so neither helper is true.
     */
    fun getIsVotePositive() : Boolean {
        return vote.userVote == "1" || vote.userVote == "true"
    }
}
