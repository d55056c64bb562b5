/*
 * Sends an analytics request as a blocking JSON POST through OkHttp. The URL is the request's url,
 * the headers come from a() and the body comes from b(). It returns the HTTP status code.
 */
package payment.spay

import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import platform.mobile.clickstream.network.AnalyticsRequest
import platform.mobile.clickstream.network.ClickstreamEventSender

class HttpClickstreamSender(private val okHttpClient: OkHttpClient) : ClickstreamEventSender {

    override fun a(analyticsRequest: AnalyticsRequest): Int {
        val httpRequest = Request.Builder()
            .url(analyticsRequest.url)
            .headers(
                analyticsRequest.a().toHeaders()
            )
            .post(
                analyticsRequest.b().toRequestBody("application/json".toMediaType())
            )
            .build()

        // Stays -1 when the call throws, so callers get -1 instead of an exception.
        var statusCode = -1

        try {
            // execute blocks the calling thread, and use closes the response once the code is
            // read.
            okHttpClient.newCall(httpRequest).execute().use { response ->
                statusCode = response.code
            }
        } catch (e: Throwable) {
            SdkLogger.log("Exception while sending metrics to Clickstream – $e")
        }

        return statusCode
    }
}
