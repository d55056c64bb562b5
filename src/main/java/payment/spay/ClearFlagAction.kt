/*
 * Callable action that resets the view model's flagState to false whenever it is invoked.
 */
package payment.spay

class ClearFlagAction(val viewModel: PhoneNumberViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.flagState.value = false
    }
}
