/*
 * A click action that asks the handler for its current retry action at each click and runs it.
 */
package payment.spay

internal class RetryClickAction(
    private val viewModel: RetryHandler,
) : () -> Unit {
    override fun invoke() {
        viewModel.retryAction().invoke()
    }
}
