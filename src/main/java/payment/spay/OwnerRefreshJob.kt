/*
 * Re-registers the owner fragment's network callback whenever refresh is called.
 */
package payment.spay

internal class OwnerRefreshJob(private val owner: TdsBindingFragment) {
    fun refresh() {
        owner.registerNetworkCallback()
    }
}
