/*
 * Network client that creates GET and JSON POST delegates sharing one SSL socket factory, hostname
 * verifier and set of connection settings, and forwards postJson to the POST delegate. Builder
 * joins the settings held by its AbsNetworkClientBuilder base with the optional factory and
 * verifier it was constructed with.
 */
package platform.mobile.core.network.client

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import platform.mobile.core.network.client.get.DefaultGetNetworkClient
import platform.mobile.core.network.client.get.GetNetworkClient
import platform.mobile.core.network.client.internal.AbsNetworkClientBuilder
import platform.mobile.core.network.client.internal.ConnectionSettings
import platform.mobile.core.network.client.post.DefaultPostJsonNetworkClient
import platform.mobile.core.network.client.post.PostJsonNetworkClient

/**
 * Both delegates default to implementations built from the same factory, verifier and settings.
 * Passing other delegates replaces that wiring, and the factory and verifier arguments then have
 * no effect on them.
 */
internal class DefaultNetworkClient(
    sslSocketFactory: SSLSocketFactory?,
    hostnameVerifier: HostnameVerifier?,
    private val connectionSettings: ConnectionSettings,
    private val getDelegate: GetNetworkClient =
        DefaultGetNetworkClient(
            socketFactory = sslSocketFactory,
            verifier = hostnameVerifier,
            connectionSettings = connectionSettings
        ),
    private val postDelegate: PostJsonNetworkClient =
        DefaultPostJsonNetworkClient(
            factory = sslSocketFactory,
            verifier = hostnameVerifier,
            connectionSettings = connectionSettings
        )
): NetworkClient {

    /**
     * The connection settings come from AbsNetworkClientBuilder. Only the socket factory and verifier
     * are given here.
     */
    class Builder(private val sslSocketFactory: SSLSocketFactory? = null, private val hostnameVerifier: HostnameVerifier? = null): AbsNetworkClientBuilder<DefaultNetworkClient>() {

        /**
         * settings is read when build is called, so configure the builder first. Each call creates
         * a new client with fresh delegates.
         */
        override fun build(): DefaultNetworkClient = DefaultNetworkClient(sslSocketFactory = sslSocketFactory, hostnameVerifier = hostnameVerifier, connectionSettings = settings)
    }

    /**
     * Returns the delegate's Response as is. The caller owns it and closes it to release its body
     * stream.
     */
    override fun postJson(
        url: String,
        jsonString: String,
        headers: Map<String, String>
    ): Response {
        return postDelegate.postJson(url = url, jsonString = jsonString, headers = headers)
    }

}
