/*
 * Sends push-token create and invalidate requests as JSON POSTs to a project-scoped endpoint over
 * OkHttp and turns each reply into a Kotlin Result. Both methods build the URL from the host
 * provider's scheme, host and optional port plus the project id. They await the call, read the
 * body on the IO dispatcher, and check for an error body before the HTTP status, so an error
 * payload wins even on a 2xx reply. Any exception, including a JSON parse failure, is returned as
 * a failure rather than thrown.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.HostInfoProvider
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.network.exception.VkpnsRequestWithErrorBodyException
import com.vk.push.core.network.utils.await
import com.vk.push.core.network.utils.hasErrorBody
import com.vk.push.core.network.utils.parseErrorResponse
import com.vk.push.core.network.utils.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import ru.rustore.sdk.pushclient.model.PushToken

internal class PushTokenClient(
    private val httpClient: OkHttpClient,
    private val projectId: String,
    private val hostInfoProvider: HostInfoProvider,
) {

    suspend fun createToken(authToken: String, clientId: ClientId?): Result<PushToken> {
        // putOpt skips null values, so a null clientId leaves both client id keys out of the body.
        val body = JSONObject()
            .put("auth_token", authToken)
            .putOpt("client_id", clientId?.clientIdValue)
            .putOpt("client_id_type", clientId?.clientIdType)
            .toString()
            .toJsonRequestBody()
        // The path becomes v1/projects/<projectId>/token:new, and the port is set only when the
        // provider returns one.
        val requestUrl = HttpUrl.Builder()
            .scheme(hostInfoProvider.getScheme())
            .host(hostInfoProvider.getHost())
            .apply { hostInfoProvider.getPort()?.let(::port) }
            .addPathSegments("v1/projects")
            .addPathSegment(projectId)
            .addPathSegment("token:new")
            .build()
        val request = Request.Builder()
            .url(requestUrl)
            .post(body)
            .build()
        val call = httpClient.newCall(request)

        return try {
            val response = call.await()
            // A missing body becomes an empty string, which still goes through the error-body
            // check.
            val responseBody = withContext(Dispatchers.IO) { response.body?.string().orEmpty() }

            if (responseBody.hasErrorBody()) {
                val error = responseBody.parseErrorResponse()
                throw VkpnsRequestWithErrorBodyException(error.toString(), error.code)
            }
            if (response.isSuccessful) {
                // If the JSON has no "token" string, getString throws and the catch below turns
                // that into a failure.
                val token = JSONObject(responseBody).getString("token")
                Result.success(PushToken(token))
            } else {
                // Reached only for a non-2xx reply with no error body, so it carries the HTTP
                // status message and code.
                throw VkpnsRequestException(response.message, response.code)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Uses the same request and error handling as createToken, but posts only the token to
     * token:invalidate and ignores the body of a successful reply.
     */
    suspend fun invalidateToken(token: String): Result<Unit> {
        val body = JSONObject().put("token", token).toString().toJsonRequestBody()
        val requestUrl = HttpUrl.Builder()
            .scheme(hostInfoProvider.getScheme())
            .host(hostInfoProvider.getHost())
            .apply { hostInfoProvider.getPort()?.let(::port) }
            .addPathSegments("v1/projects")
            .addPathSegment(projectId)
            .addPathSegment("token:invalidate")
            .build()
        val request = Request.Builder()
            .url(requestUrl)
            .post(body)
            .build()
        val call = httpClient.newCall(request)

        return try {
            val response = call.await()
            val responseBody = withContext(Dispatchers.IO) { response.body?.string().orEmpty() }
            if (responseBody.hasErrorBody()) {
                val error = responseBody.parseErrorResponse()
                throw VkpnsRequestWithErrorBodyException(error.toString(), error.code)
            }
            if (!response.isSuccessful) throw VkpnsRequestException(response.message, response.code)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
