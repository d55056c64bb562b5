/*
 * Holds the connection logic that the concrete clients share. A subclass opens a connection and
 * sets request details, then calls applyConnectionSettings before anything touches the network.
 * After that, readResponse turns the status into a Response or a NetworkException.
 * executeWithRetry can wrap the sequence so it is run a second time after a failure. The socket
 * factory, hostname verifier and settings are fixed at construction and used for every request.
 */
package platform.mobile.core.network.client.internal

import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import platform.mobile.core.network.client.Response
import platform.mobile.core.network.client.error.NetworkException

internal abstract class AbsNetworkClient(
    private val socketFactory: SSLSocketFactory?,
    private val hostnameVerifier: HostnameVerifier?,
    private val settings: ConnectionSettings
) {

    protected fun applyConnectionSettings(connection: HttpURLConnection) {
        // The TLS overrides apply only to HTTPS connections, and a null field keeps the
        // connection's own default.
        if (connection is HttpsURLConnection) {
            if (hostnameVerifier != null) {
                connection.hostnameVerifier = hostnameVerifier
            }
            if (socketFactory != null) {
                connection.sslSocketFactory = socketFactory
            }
        }
        connection.readTimeout = settings.readTimeout
        connection.connectTimeout = settings.connectTimeout
        connection.instanceFollowRedirects = settings.followRedirect
    }

    /**
     * A malformed URL throws MalformedURLException, and a scheme such as file: yields a non-HTTP
     * connection that fails this cast.
     */
    fun openConnection(url: String): HttpURLConnection {
        return URL(url).openConnection() as HttpURLConnection
    }

    protected fun readResponse(connection: HttpURLConnection): Response {
        // Reading responseCode performs the request, so 204 takes the success branch while 304 or
        // 404 take the error branch; the success stream is left open here.
        return when (connection.responseCode in 200..299) {
            true -> Response(
                code = connection.responseCode,
                contentLength = connection.contentLengthLong,
                inputStream = connection.inputStream
            )

            false -> {
                // When the server sends no error body, errorStream is null and the exception
                // message is empty.
                val errorStream = connection.errorStream ?: throw NetworkException(
                    responseCode = connection.responseCode,
                    message = ""
                )
                // use closes the reader and error stream even though the block always ends by
                // throwing.
                InputStreamReader(errorStream, Charsets.UTF_8).use {
                    throw NetworkException(
                        responseCode = connection.responseCode,
                        message = it.readText()
                    )
                }
            }
        }
    }

    /**
     * Any Exception triggers the second attempt, including a NetworkException from a non-2xx
     * status; with retry on, a 503 runs body twice and the second exception propagates.
     */
    protected fun <T> executeWithRetry(body: () -> T): T {
        return try {
            body()
        } catch (e: Exception) {
            if (settings.retryOnConnectionFailure) {
                body()
            } else {
                throw e
            }
        }
    }

    companion object

}
