/*
 * Removes the view model's last item from its list, and throws if the list is empty.
 */
package payment.spay

internal class ClearItemsSuspendLambda(
    private val viewModel: HelpersViewModel,
) {

    suspend fun run() {
        val state = viewModel.items
        state.value -= viewModel.items.value.last()
    }
}
