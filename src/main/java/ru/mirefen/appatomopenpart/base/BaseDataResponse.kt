/*
 * Generic response envelope whose Gson names map JSON keys such as result and items onto fields;
 * only the success flag, payload and content id are readable from outside.
 */
package ru.mirefen.appatomopenpart.base

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BaseDataResponse<T> (
    @SerializedName("result")
    val isSuccess: Boolean,

    @SerializedName("items")
    val data: T,

    @SerializedName("content_id")
    val contentId: String,

    @SerializedName("content_type")
    private val contentType:String,

    @SerializedName("errorCode")
    private val errorCode:Int,

    @SerializedName("errorText")
    private val errorText:String

)
