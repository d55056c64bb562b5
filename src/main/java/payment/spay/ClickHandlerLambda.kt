/*
 * Click listener that sends HelpersButtonClicked to the owner fragment's view model on every
 * click.
 */
package payment.spay

import android.view.View

class ClickHandlerLambda(private val owner: HelpersFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.viewModel.onHelpersEvent(HelpersButtonClicked)
    }

}
