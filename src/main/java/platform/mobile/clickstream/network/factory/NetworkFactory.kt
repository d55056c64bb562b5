/*
 * Builds a ClickstreamEventSender on top of a DefaultPostJsonNetworkClient. Each bundled raw
 * certificate resource, then each caller-supplied resource ID, is parsed as an X.509 certificate.
 * The resulting list goes to the client builder, which sets 3000 connect and read timeouts, retry
 * on connection failure and redirect following.
 */
package platform.mobile.clickstream.network.factory

import android.content.Context
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import platform.mobile.clickstream.network.ClickstreamEventSender
import platform.mobile.clickstream.network.DefaultEventSender
import platform.mobile.clickstream.network.R
import platform.mobile.core.network.client.post.DefaultPostJsonNetworkClient
import platform.mobile.core.network.client.post.PostJsonNetworkClient

internal object NetworkFactory {

    private val certificateResourceIds: List<Int> = listOf(
        R.raw.rawResourceIdSecond,
        R.raw.rawResourceIdFirst,
        R.raw.rawResourceIdThird
    )

    internal fun createEventSender(
        context: Context,
        certsList: List<Int> = emptyList()
    ): ClickstreamEventSender {
        return DefaultEventSender(createPostJsonNetworkClient(context, certsList))
    }

    private fun createPostJsonNetworkClient(
        context: Context,
        certsList: List<Int>
    ): PostJsonNetworkClient {
        // With the default empty certsList only the three bundled certificates are used; passing
        // two IDs gives five. A missing resource or an unparsable file throws out of
        // createEventSender, and use still closes the stream.
        val certificates: List<X509Certificate> = (certificateResourceIds + certsList)
            .map { resourceId ->
                context.resources.openRawResource(resourceId).use { inputStream ->
                    CertificateFactory.getInstance("X.509")
                        .generateCertificate(inputStream) as X509Certificate
                }
            }

        return DefaultPostJsonNetworkClient.Builder(certificates, true)
            .setConnectTimeout(3000)
            .setReadTimeout(3000)
            .setRetryOnConnectionFailure(true)
            .setFollowRedirect(true)
            .build()
    }
}
