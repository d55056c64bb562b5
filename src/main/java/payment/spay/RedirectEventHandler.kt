/*
 * Acts on redirect states for the activity. A launch state shows the redirect screen in a
 * lifecycle-bound coroutine. A web-view state installs a validating client and then runs
 * RedirectBlock.
 */
package payment.spay

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity

internal class RedirectEventHandler(
    private val activity: RedirectActivity,
) {
    fun onEvent(
        event: RedirectState,
    ) {
        when (event) {
            is RedirectLaunchState ->
                activity.lifecycleScope.launch {
                    activity.showRedirectScreen()
                }
            is RedirectWebViewState -> {
                // If webView is null, no client is set, but RedirectBlock below still runs.
                activity.webView?.webViewClient =
                    RedirectWebViewClient(activity, event, RedirectValidationErrorCallback(activity))
                // Built but never run
                InactiveRedirectBlock(activity, event)
                RedirectBlock(activity, event).invoke()
            }
        }
    }
}
