/*
 * Builds TLS trust objects from certificates supplied by the caller. createTrustManager can add
 * the platform's default trusted issuers, stores everything in an in-memory key store and returns
 * the X509 trust manager derived from it. createSocketFactory wraps such a manager in a TLS
 * SSLContext whose socket factory a client can install. getX509TrustManager checks that a factory
 * yields exactly one X509 manager.
 */
@file:JvmName("TlsTrustManagerUtils")

package platform.mobile.core.network.client.internal

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

fun createSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
    val sslContext = SSLContext.getInstance("TLS").apply {
        // Null key managers mean no client certificate is offered; only the given trust manager
        // judges server chains.
        init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
    }
    return sslContext.socketFactory
}

fun createTrustManager(
    trustedCertificates: List<Certificate>,
    includeDefaultCertificates: Boolean
): X509TrustManager {
    // Put the certificates in a key store.
    val certificates = trustedCertificates.toMutableList()
    if (includeDefaultCertificates) {
        // Defaults go after the custom ones, so with two custom certificates those become item_0
        // and item_1.
        certificates.addAll(defaultAcceptedIssuers())
    }
    val keyStore = createKeyStore(certificates)

    // Use it to build an X509 trust manager.
    val keyManagerFactory = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm()
    )
    keyManagerFactory.init(
        keyStore
    )
    return getX509TrustManager(
        trustManagerFactory = keyManagerFactory
    )
}

private fun createKeyStore(trustedCertificates: List<Certificate>): KeyStore {
    return KeyStore.getInstance(
        KeyStore.getDefaultType()
    ).apply {
        // Loading with null creates an empty store, which must happen before entries can be set.
        load(null, null)
        // Index-based aliases keep every entry distinct, so a repeated certificate still gets its
        // own alias instead of overwriting.
        trustedCertificates.forEachIndexed { index, certificate ->
            setCertificateEntry("item_$index", certificate)
        }
    }
}

private fun defaultAcceptedIssuers(): Array<X509Certificate> {
    val factory = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm()
    )
    // A null key store makes the factory use the platform's default trust store.
    factory.init(null as KeyStore?)
    return getX509TrustManager(factory).acceptedIssuers
}

private fun getX509TrustManager(
    trustManagerFactory: TrustManagerFactory
): X509TrustManager {
    val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
    // Any factory result other than exactly one X509 manager is rejected with
    // IllegalStateException.
    if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
        throw IllegalStateException(
            "Unexpected default trust managers: ${trustManagers.contentToString()}"
        )
    }
    return trustManagers[0] as X509TrustManager
}
