/*
 * Reports each lost network to the host fragment's view model as a NetworkLost event.
 */
package payment.spay

import android.net.ConnectivityManager
import android.net.Network

class NetworkLossCallback(host: WebAuthFragment) : ConnectivityManager.NetworkCallback() {
    private val host = host
    override fun onLost(network: Network) {
        super.onLost(network)
        host.viewModel.onEvent(NetworkLost)
    }
}
