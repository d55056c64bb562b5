/*
 * Handles each URI for the auth web view. A null URI hides the web view, shows progress and loads
 * a blank page in a new coroutine. Otherwise the URL is stored in pageUrl, progress is hidden, a
 * WebAuthWebViewClient is installed and the page is loaded.
 */
package payment.spay

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class WebUrlLoadLambda(private val owner: WebAuthFragment) : suspend (Uri?) -> Unit {
    override suspend fun invoke(uri: Uri?) {
        with(owner) {
            if (uri == null) {
                viewBinding.webView.visibility = View.GONE
                viewBinding.progress.visibility = View.VISIBLE

                lifecycleScope.launch {
                    loadBlankPage()
                }
            } else {
                val url = uri.toString()
                pageUrl = url
                viewBinding.progress.visibility = View.GONE
                // The client is set before loadUrl, so it already applies to this load.
                viewBinding.webView.webViewClient = WebAuthWebViewClient(owner, WebAuthRedirectHandler(owner))
                viewBinding.webView.loadUrl(url)
            }
        }
    }
}
