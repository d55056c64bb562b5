/*
 * Pinning checks for SSL. A host passes only if it is in the service locator's host list, which is
 * read once on first use. A chain passes if any of its certificates has a pin among the trusted
 * pins.
 */
package payment.spay

import java.security.cert.Certificate
import java.security.cert.X509Certificate

internal class TrustPinValidator(
    resourceManager: ResourceManager,
) : SslPinning(resourceManager) {
    private val trustedHosts: ArrayList<String> by lazy { SPayServiceLocator.hostsToTrust }

    override fun isHostTrusted(host: String): Boolean {
        val isTrusted = trustedHosts.contains(host)
        return isTrusted
    }

    override fun isChainTrusted(
        peerCertificates: Array<Certificate>,
        trustedPins: List<String>,
    ): Boolean {
        return peerCertificates.any {
            trustedPins.contains((it as X509Certificate).pin)
        }
    }
}
