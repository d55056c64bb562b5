/*
 * Pinning policy that, after initializing with SPayCacheHolder.get(), reports every host and every
 * certificate chain as trusted regardless of pins.
 */
package payment.spay

import java.security.cert.Certificate

/**
 * Реализация политики SSL Pinning, которая разрешает все сертификаты.
 */
class AllowAllPinningPolicy(resourceManager: ResourceManager) : SslPinning(resourceManager) {

    init {
        initialize(SPayCacheHolder.get())
    }

    override fun isHostTrusted(host: String): Boolean = true

    override fun isChainTrusted(peerCertificates: Array<out Certificate>, trustedPins: List<String>): Boolean = true
}
