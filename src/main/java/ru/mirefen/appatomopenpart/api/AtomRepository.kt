/*
 * Wraps AtomApiInterface calls by building request objects from plain arguments and reducing the
 * responses. A failed content-info call becomes null, a failed list call becomes an empty list,
 * and like and answer results are dropped. The interface comes from the RetrofitBuilder object, so
 * every repository instance shares one Retrofit service. Network and parsing exceptions are not
 * caught here and reach the caller's coroutine.
 */
package ru.mirefen.appatomopenpart.api

import okhttp3.Headers
import okhttp3.ResponseBody
import ru.mirefen.appatomopenpart.api.models.requests.FindContentRequest
import ru.mirefen.appatomopenpart.api.models.requests.GetContentInfoRequest
import ru.mirefen.appatomopenpart.api.models.requests.ListContentRequest
import ru.mirefen.appatomopenpart.api.models.requests.MainStoriesRequest
import ru.mirefen.appatomopenpart.api.models.requests.SetAnswerRequest
import ru.mirefen.appatomopenpart.api.models.requests.SetLikeRequest
import ru.mirefen.appatomopenpart.api.models.responses.ContentInfoResponse
import ru.mirefen.appatomopenpart.base.BaseDataResponse

class AtomRepository {
    private val apiInterface: AtomApiInterface = RetrofitBuilder.getApiInterface()

    /**
     * The token argument is sent in the request's phoneId field.
     */
    suspend fun getContentInfo(token: String, materialId: String): BaseDataResponse<List<ContentInfoResponse>>? =
        apiInterface.getContentInfo(GetContentInfoRequest(id = materialId, phoneId = token)).run {
            // This return exits getContentInfo itself, giving the whole response on success and
            // null otherwise.
            return if (isSuccess) {
                this
            } else {
                null
            }
        }

    suspend fun setLike(id: String, token: String, flag: Boolean) {
        // The boolean is encoded as the string "1" for true and "0" for false.
        this.apiInterface.setLike(SetLikeRequest(id, token, if (flag) "1" else "0"))
    }

    /**
     * comment defaults to null, so callers can omit it.
     */
    suspend fun setAnswer(id: String, questionId: String, answer: String, comment: String? = null) {
        this.apiInterface.setAnswer(SetAnswerRequest(id, questionId, answer, comment))
    }

    suspend fun getMainStories(tabId: String) =
        this.apiInterface.getMainStories(MainStoriesRequest(tabId)).run {
            // When isSuccess is false the result is an empty list, so callers cannot tell a
            // failure from an empty result.
            if (this.isSuccess) {
                this.data
            } else {
                listOf()
            }
        }

    suspend fun findContent(token: String, query: String, region: String?) =
        this.apiInterface.findContent(FindContentRequest(token, query, region)).run {
            if (this.isSuccess) {
                this.data
            } else {
                listOf()
            }
        }

    suspend fun getListContent(token: String, tabId: String, categoryId: String) =
        this.apiInterface.getListContent(
            ListContentRequest(
                token, tabId, categoryId
            )
        ).run {
            if (this.isSuccess) {
                this.data
            } else {
                listOf()
            }
        }

    /**
     * body() is null for a non-success status; a non-null body streams and must be closed by the
     * caller.
     */
    suspend fun downloadFile(fileUrl: String): ResponseBody? =
        this.apiInterface.downloadFile(fileUrl).body()

    /**
     * Headers are returned whatever the status code.
     */
    suspend fun getFileHeaders(fileUrl: String): Headers =
        this.apiInterface.getFileHeaders(fileUrl).headers()
}
