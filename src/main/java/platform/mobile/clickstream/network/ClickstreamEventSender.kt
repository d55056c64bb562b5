/*
 * Sends an analytics request and returns an integer result code.
 */
package platform.mobile.clickstream.network

interface ClickstreamEventSender {
    fun send(request: AnalyticsRequest): Int
}
