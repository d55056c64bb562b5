/*
 * Groups the app id, endpoint URLs, user id and event sender needed for clickstream setup;
 * crashUrl may be null.
 */
package payment.spay

import platform.mobile.clickstream.network.ClickstreamEventSender

internal data class ClickStreamConfigData(
    val appId: String,
    val url: String,
    val crashUrl: String?,
    val userId: String,
    val clickstreamEventSender: ClickstreamEventSender,
)
