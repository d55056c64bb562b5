/*
 * Pinning web view client that claims any URL starting with the URL processor's redirect URL, so
 * the web view does not load it. With no redirect URL, nothing is claimed.
 */
package payment.spay

import android.webkit.WebResourceRequest
import android.webkit.WebView

internal class UrlOverridingWebViewClient(
    private val holder: AgreementFragment2,
    onValidationError: () -> Unit,
) : SslVerifyingWebViewClient(onValidationError) {

    /**
     * The redirect URL is read on each call, so a change takes effect at the next navigation.
     */
    private val uri: String?
        get() = (holder.urlProcessor as UrlProcessorImpl).redirectUrl.value

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
        url.toString().startsWith(uri ?: return false)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
        request?.url?.toString().toString().startsWith(uri ?: return false)
}
