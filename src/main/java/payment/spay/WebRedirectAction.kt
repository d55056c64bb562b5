/*
 * Loads the redirect URL into the activity's web view. It then starts a new countdown timer built
 * from the view model's duration, step and listeners, and stores it as the view model's redirect
 * timer.
 */
package payment.spay

import spay.sdk.RedirectActivity

internal class WebRedirectAction(
    private val activity: RedirectActivity,
    private val payload: BaseProviderHolder
) : () -> Unit {
    override fun invoke() {
        // The payload must be a RedirectUrlHolder. With no web view, the load is skipped but the
        // timer still starts.
        activity.webView?.loadUrl((payload as RedirectUrlHolder).url)
        val viewModel = activity.viewModel
        val timer = TickingCountDownTimer(
            viewModel.timerDuration,
            viewModel.timerStep,
            viewModel.timerTickListener,
            viewModel.timerFinishListener
        )
        viewModel.redirectTimer = timer
        timer.start()
    }
}
