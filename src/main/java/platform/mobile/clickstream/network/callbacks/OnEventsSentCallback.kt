/*
 * Reports whether a batch of AnalyticsData events was sent or failed, passing that batch's list.
 */
package platform.mobile.clickstream.network.callbacks

import platform.mobile.clickstream.models.event.AnalyticsData

interface OnEventsSentCallback {
    fun onEventsSent(events: List<AnalyticsData>)
    fun onEventsSendFailed(events: List<AnalyticsData>)
}
