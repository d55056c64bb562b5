/*
 * Posts a request's JSON body and headers through a PostJsonNetworkClient and returns the response
 * code, logging any failure. A failed post returns -1 at once.
 */
package platform.mobile.clickstream.network

import android.util.Log
import platform.mobile.core.network.client.Response
import platform.mobile.core.network.client.post.PostJsonNetworkClient

internal class DefaultEventSender(
    private val networkClient: PostJsonNetworkClient
) : ClickstreamEventSender {

    private companion object {
        const val TAG = "DefaultEventSender"
    }

    override fun send(request: AnalyticsRequest): Int {
        // Headers pass through as given; for AnalyticsRequestImpl they are empty.
        val response: Response = try {
            networkClient.postJson(
                request.url,
                request.jsonBody,
                request.headers
            )
        } catch (e: Exception) {
            Log.e(TAG, "Во время отправки произошла ошибка", e)
            return -1
        }
        // The code read before a failing close is still returned
        var code = -1
        try {
            // use closes the response even when reading the code throws, and in that case code
            // stays -1.
            response.use {
                code = it.code
            }
        } catch (e: Exception) {
            Log.e(TAG, "Во время отправки произошла ошибка", e)
        }
        return code
    }
}
