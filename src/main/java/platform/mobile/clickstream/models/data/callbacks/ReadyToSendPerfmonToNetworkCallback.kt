/*
 * Callback that receives a possibly null PerfmonRequestBean once it is ready to send.
 */
package platform.mobile.clickstream.models.data.callbacks

import platform.mobile.clickstream.models.network.PerfmonRequestBean

interface ReadyToSendPerfmonToNetworkCallback {

    fun readyToSendPerfmonBean(perfmonRequestBean: PerfmonRequestBean?)
}
