/*
 * Base web view client that decides SSL errors by certificate pinning when a feature tag is on. It
 * reads the X509 certificate behind the error by reflection and hashes it. It proceeds only if
 * that hash is in the trusted list, and otherwise cancels and calls onValidationError. Each check
 * result, and any exception while reading the certificate, is sent to analytics.
 */
package payment.spay

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import java.security.cert.X509Certificate

internal abstract class SslVerifyingWebViewClient(
    private val onValidationError: () -> Unit,
) : WebViewClient() {

    /**
     * The trusted list is loaded at the first verified SSL error, not at construction.
     */
    private val trustedCertificates: List<String> by lazy(SPaySslPinsProvider(this))
    private lateinit var analyticsFacade: AnalyticsFacade
    private lateinit var featuresHandler: PaymentStore
    private lateinit var sPaySdkConfigRepository: SPaySdkConfigRepository

    /**
     * The component must be set before construction, because otherwise these lateinit fields stay
     * unset and onReceivedSslError throws when it reads featuresHandler.
     */
    init {
        AppComponentHolder.component?.let {
            analyticsFacade = it.appComponent.analyticsFacadeProvider.get()
            featuresHandler = it.appComponent.featuresHandlerProvider.get()
            sPaySdkConfigRepository = it.sPaySdkConfigRepositoryProvider.get()
        }
    }

    // Reads the X509 certificate behind the SslCertificate via reflection and checks its hash against the trusted list
    private fun verifyCertificate(
        view: WebView,
        sslErrorHandler: SslErrorHandler,
        error: SslError
    ) {
        val sslCertificate = error.certificate
        // The second element holds the hash on success, or the exception text on failure.
        val checkResult: Pair<Boolean, String?> = try {
            val field = sslCertificate.javaClass.getDeclaredField("mX509Certificate")
            field.isAccessible = true
            val certificate = field.get(sslCertificate) as X509Certificate
            val hashCertificate = SPayCacheHolder.certificateHash(certificate)
            val isCertificateTrusted = trustedCertificates.contains(hashCertificate)

            reportCertificateCheck(
                isTrusted = isCertificateTrusted,
                path = view.url.toString(),
                e = hashCertificate
            )

            isCertificateTrusted to hashCertificate
        } catch (e: Exception) {
            // Any failure, such as a missing field or a failed cast, is treated as untrusted.
            SdkLogger.log("verify cert fail $e", tag = "WEB_VIEW")
            reportSslException(path = view.url.toString(), e)
            false to e.toString()
        }

        // Exactly one of proceed or cancel settles the pending load, and onValidationError runs
        // only on rejection.
        if (checkResult.first) {
            sslErrorHandler.proceed()
        } else {
            sslErrorHandler.cancel()
            onValidationError()
        }
    }

    private fun reportSslException(path: String, exception: Exception) {
        analyticsFacade.track(
            event = AnalyticsEvent2(
                type = AnalyticsEventName.WV_SSL_EXCEPTION,
                screen = AnalyticsScreen.WEB_VIEW,
                category = AnalyticsEventType.SC,
                params = mapOf(
                    "Path" to path,
                    "Exception" to "verify cert exception ${exception}"
                )
            )
        )
    }

    private fun reportCertificateCheck(
        isTrusted: Boolean,
        path: String,
        e: String?
    ) {
        // For example, a trusted hash sends WV_CHECK_SERVER_TRUSTED with only Path, while an
        // untrusted one sends WV_SSL_EXCEPTION with Path and the hash in the Exception text.
        val (eventType, parameters) = when(isTrusted) {
            true -> AnalyticsEventName.WV_CHECK_SERVER_TRUSTED to mapOf("Path" to path)
            else -> AnalyticsEventName.WV_SSL_EXCEPTION to mapOf(
                "Path" to path,
                "Exception" to "cert is not trusted: $e"
            )
        }
        analyticsFacade.track(
            event = AnalyticsEvent2(
                type = eventType,
                screen = AnalyticsScreen.WEB_VIEW,
                category = AnalyticsEventType.SC,
                params = parameters
            )
        )
    }

    override fun onReceivedSslError(
        view: WebView, handler: SslErrorHandler, error: SslError
    ) {
        // With the tag off, the default WebViewClient handling applies, which cancels the load.
        val isSsl = PaymentOptionUtils.isTagEnabled(featuresHandler, PaymentTag.PHONE_NUMBER_AUTH_SSL, null)
                when (isSsl) {
                    true -> verifyCertificate(view, handler, error)
                    false -> super.onReceivedSslError(view, handler, error)
                }
    }

}
