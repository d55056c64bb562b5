/*
 * Declares the Retrofit service for the backend: seven JSON POST calls for content, stories, likes
 * and answers, plus a file download and a header lookup by absolute URL. Every method is a suspend
 * function, so callers invoke it from a coroutine. Six methods wrap their payload in
 * BaseDataResponse, setLike returns its own response type, and the two file methods return
 * Retrofit Response objects that expose status and headers.
 */
package ru.mirefen.appatomopenpart.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url
import ru.mirefen.appatomopenpart.api.models.requests.FindContentRequest
import ru.mirefen.appatomopenpart.api.models.requests.GetContentInfoRequest
import ru.mirefen.appatomopenpart.api.models.requests.ListContentRequest
import ru.mirefen.appatomopenpart.api.models.requests.MainStoriesRequest
import ru.mirefen.appatomopenpart.api.models.requests.SetAnswerRequest
import ru.mirefen.appatomopenpart.api.models.requests.SetLikeRequest
import ru.mirefen.appatomopenpart.api.models.responses.ButtonTheBestForYouResponse
import ru.mirefen.appatomopenpart.api.models.responses.ContentInfoResponse
import ru.mirefen.appatomopenpart.api.models.responses.ContentResponse
import ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse
import ru.mirefen.appatomopenpart.api.models.responses.SetAnswerResponse
import ru.mirefen.appatomopenpart.api.models.responses.SetLikeResponse
import ru.mirefen.appatomopenpart.base.BaseDataResponse

interface AtomApiInterface {

    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root. This call sends no
     * body.
     */
    @POST("/api/openapp/getdatabutton/")
    suspend fun getButtonTheBestForYou(): BaseDataResponse<ButtonTheBestForYouResponse>

    @POST("/api/openapp/getcontentinfo/")
    suspend fun getContentInfo(@Body request: GetContentInfoRequest): BaseDataResponse<List<ContentInfoResponse>>

    @POST("/api/openapp/setunsetlike/")
    suspend fun setLike(@Body request: SetLikeRequest): SetLikeResponse

    @POST("/api/openapp/setanswer/")
    suspend fun setAnswer(@Body request: SetAnswerRequest): BaseDataResponse<SetAnswerResponse>

    @POST("/api/openapp/getmainstories")
    suspend fun getMainStories(@Body request: MainStoriesRequest): BaseDataResponse<List<MainStoryResponse>>

    @POST("/api/openapp/findcontent/")
    suspend fun findContent(@Body request: FindContentRequest): BaseDataResponse<List<ContentResponse>>

    @POST("/api/openapp/getlistcontent/")
    suspend fun getListContent(@Body request: ListContentRequest): BaseDataResponse<List<ContentResponse>>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    @HEAD
    suspend fun getFileHeaders(@Url fileUrl: String): Response<Void>

}
