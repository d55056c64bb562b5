/*
 * Reports whether a perfmon send succeeded or failed; each method receives that send's network
 * events and timing events as two separate lists.
 */
package platform.mobile.clickstream.network.callbacks

import platform.mobile.clickstream.models.perfmon.PerfmonNetworkEvent
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent

interface OnPerfmonEventsSentCallback {
    fun onPerfmonEventsSent(
        networkEvents: List<PerfmonNetworkEvent>,
        timingEvents: List<TimingEvent>
    )

    fun onPerfmonEventsSendFailed(
        networkEvents: List<PerfmonNetworkEvent>,
        timingEvents: List<TimingEvent>
    )
}
