/*
 * Runs one OkHttp call: the request is prepared by the headers handler and checked, then sent, and
 * the response is checked and given to the handler before being returned.
 */
package payment.spay

import okhttp3.Interceptor
import okhttp3.Response

internal suspend fun interceptChain(
    chain: Interceptor.Chain,
    headersHandler: HeadersHandler,
    monitor: RequestMonitor,
): Response {
    val request = headersHandler.prepareRequest(chain.request())
    RequestChecks.checkRequest(request)
    val response = chain.proceed(request)
    RequestChecks.checkResponse(response)
    headersHandler.handleResponse(response)
    return response
}
