/*
 * Picks the endpoint for each request bean, wraps it in an AnalyticsRequestImpl and sends it on a
 * background worker, passing the response code either to the base-class handlers or, for
 * sendRequest, to a Boolean callback. All sends share one worker thread, so they run one at a time
 * in submission order.
 */
package platform.mobile.clickstream.network

import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.models.network.CrashRequestBean
import platform.mobile.clickstream.models.network.EventRequestBean
import platform.mobile.clickstream.models.network.PerfmonRequestBean
import platform.mobile.clickstream.models.network.RequestBean
import platform.mobile.clickstream.utils.TimeFormatUtils
import java.util.concurrent.Executors

class NetworkGatewayImpl(
    settingManager: SettingsManager,
    eventSender: ClickstreamEventSender,
) : NetworkGateway(settingManager, eventSender) {

    /**
     * Being single-threaded, this executor keeps sends in submission order, and the callbacks run
     * on this worker thread.
     */
    private val networkWorker = Executors.newSingleThreadExecutor { Thread(it, "Clickstream Network Worker") }

    override fun sendRequest(requestBean: RequestBean, callback: (Boolean) -> Unit) {
        // A native crash goes to nativeCrashUrl and any other crash to crashUrl; perfmon goes to
        // perfmonUrl, and every other bean goes to baseUrl.
        val packageUrl = when (requestBean) {
            is CrashRequestBean -> when (requestBean.isNative) {
                true -> settingManager.nativeCrashUrl
                false -> settingManager.crashUrl
            }

            is PerfmonRequestBean -> settingManager.perfmonUrl
            else -> settingManager.baseUrl
        }
        val request = AnalyticsRequestImpl(packageUrl, requestBean)

        networkWorker.execute {
            val code = stampAndSend(request)
            // Only codes in acceptedStatusCodes give true. For example, 201 gives false here, even
            // though the handle*Response methods count 200..206 as success.
            callback(code in acceptedStatusCodes)
        }
    }

    override fun sendCrash(crashRequestBean: CrashRequestBean) {
        val analyticsRequest = AnalyticsRequestImpl(
            if (crashRequestBean.isNative) settingManager.nativeCrashUrl else settingManager.crashUrl,
            crashRequestBean
        )

        networkWorker.execute { handleCrashResponse(analyticsRequest, stampAndSend(analyticsRequest)) }
    }

    override fun sendEvents(eventRequestBean: EventRequestBean) {
        val analyticsRequest =
            AnalyticsRequestImpl(
                settingManager.baseUrl,
                eventRequestBean
            )
        networkWorker.execute {
            handleEventsResponse(analyticsRequest, stampAndSend(analyticsRequest))
        }
    }

    override fun sendPerfmon(perfmonBean: PerfmonRequestBean) {
        val analyticsRequest =
            AnalyticsRequestImpl(
                settingManager.perfmonUrl,
                perfmonBean
            )
        networkWorker.execute {
            handlePerfmonResponse(analyticsRequest, stampAndSend(analyticsRequest))
        }
    }

    private fun stampAndSend(request: AnalyticsRequestImpl): Int {
        // The timestamp is written into the bean on the worker thread just before sending, so it
        // records send time, not enqueue time.
        request.requestBean.meta.timeStamp = TimeFormatUtils.currentTimestamp()
        return eventSender.send(request)
    }

    private companion object
}
