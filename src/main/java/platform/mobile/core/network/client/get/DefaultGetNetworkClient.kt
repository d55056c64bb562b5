/*
 * Performs HTTP GET requests using the connection helpers inherited from AbsNetworkClient. A
 * request opens a connection, sets the method and the caller's headers, and applies the timeout,
 * redirect and TLS settings. It then passes the connection to readResponse, which returns the body
 * stream or throws NetworkException, and executeWithRetry wraps that whole sequence. The nested
 * Builder turns an optional trust manager into a socket factory and hands its accumulated settings
 * to the client.
 */
package platform.mobile.core.network.client.get

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import platform.mobile.core.network.client.Response
import platform.mobile.core.network.client.internal.AbsNetworkClient
import platform.mobile.core.network.client.internal.AbsNetworkClientBuilder
import platform.mobile.core.network.client.internal.ConnectionSettings
import platform.mobile.core.network.client.internal.createSocketFactory

internal class DefaultGetNetworkClient(
    socketFactory: SSLSocketFactory?,
    verifier: HostnameVerifier?,
    connectionSettings: ConnectionSettings
) : AbsNetworkClient(socketFactory, verifier, connectionSettings), GetNetworkClient {

    // Runs the GET request, retrying once if the settings allow it.
    private fun executeGet(url: String, headers: Map<String, String>): Response {
        return executeWithRetry { executeGetRequest(url, headers) }
    }

    private fun executeGetRequest(url: String, headers: Map<String, String>): Response {
        val httpURLConnection = openConnection(url = url)
        httpURLConnection.requestMethod = "GET"
        for ((key, value) in headers) {
            httpURLConnection.setRequestProperty(key, value)
        }
        // Settings must be applied before readResponse, because reading responseCode connects, and
        // HttpURLConnection rejects timeout or socket factory changes after connecting.
        applyConnectionSettings(httpURLConnection)
        return readResponse(httpURLConnection)
    }

    class Builder(
        private val trustManager: X509TrustManager? = null,
        private val hostnameVerifier: HostnameVerifier? = null
    ) : AbsNetworkClientBuilder<DefaultGetNetworkClient>() {

        override fun build(): DefaultGetNetworkClient {
            return DefaultGetNetworkClient(
                socketFactory = trustManager?.let { createSocketFactory(it) },
                verifier = hostnameVerifier,
                connectionSettings = settings
            )
        }
    }

    companion object

}
