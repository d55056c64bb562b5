/*
 * Sends JSON bodies by HTTP POST through the connection handling inherited from AbsNetworkClient,
 * with optional custom TLS trust. The Builder turns an optional trust manager, or a certificate
 * list, into a socket factory and passes it with the hostname verifier and the builder's settings
 * to the client. postJson hands sendJson to executeWithRetry, and each run of that block opens a
 * new connection, sets the method and headers, applies the connection settings, writes the UTF-8
 * body and reads the response.
 */
package platform.mobile.core.network.client.post

import java.security.cert.Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import platform.mobile.core.network.client.Response
import platform.mobile.core.network.client.internal.AbsNetworkClient
import platform.mobile.core.network.client.internal.AbsNetworkClientBuilder
import platform.mobile.core.network.client.internal.ConnectionSettings
import platform.mobile.core.network.client.internal.TlsTrustManagerUtils

class DefaultPostJsonNetworkClient(
    factory: SSLSocketFactory?,
    verifier: HostnameVerifier?,
    private val connectionSettings: ConnectionSettings,
) : PostJsonNetworkClient, AbsNetworkClient(
    factory,
    verifier,
    connectionSettings
) {

    companion object {}

    class Builder(
        private val trustManager: X509TrustManager? = null,
        private val hostnameVerifier: HostnameVerifier? = null,
    ) : AbsNetworkClientBuilder<DefaultPostJsonNetworkClient>() {
        constructor(certs: List<Certificate>, includeDefaults: Boolean) : this(
            TlsTrustManagerUtils.createTrustManager(certs, includeDefaults)
        )

        override fun build(): DefaultPostJsonNetworkClient {
            // With no trust manager the factory stays null, and null is what the client receives.
            val factory = trustManager?.let { TlsTrustManagerUtils.createSocketFactory(it) }
            return DefaultPostJsonNetworkClient(factory, hostnameVerifier, settings)
        }
    }

    override fun postJson(
        url: String,
        jsonString: String,
        headers: Map<String, String>,
    ): Response = executeWithRetry {
        sendJson(url, jsonString, headers)
    }

    private fun sendJson(
        url: String,
        jsonString: String,
        headers: Map<String, String>,
    ): Response {
        val connection = openConnection(url)
        connection.apply {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            // Caller headers are set after the default Content-Type, so a caller-supplied
            // Content-Type replaces it.
            headers.forEach { (key, value) -> setRequestProperty(key, value) }
        }

        // Settings go on before the body is written, because getting the output stream connects
        // the request.
        applyConnectionSettings(connection)
        // use closes the stream even when the write throws.
        connection.outputStream.use { os ->
            os.write(jsonString.toByteArray(Charsets.UTF_8))
        }
        return readResponse(connection)
    }
}
