/*
 * Ignores its HelpersResult and sends HelpersCloseEvent to the owner's view model.
 */
package payment.spay

class ActionDispatchLambda(val owner: HelpersFragment) : (HelpersResult) -> Unit {
    override fun invoke(it: HelpersResult) {
        owner.viewModel.handleEvent(HelpersEvent.HelpersCloseEvent)
    }
}
