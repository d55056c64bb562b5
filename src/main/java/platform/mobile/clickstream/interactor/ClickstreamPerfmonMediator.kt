/*
 * Records performance timing events on a background pool and sends batched perfmon requests to the
 * network on a timer. When the repository has built a PerfmonRequestBean, it hands it to the ready
 * callback. That callback removes the batch's ids and sends the bean if it is non-empty, then
 * re-arms the flush. Once the gateway has sent, its callback removes the network and timing items,
 * whether delivery succeeded or failed. Each schedule fires once, so the flush stays periodic only
 * through the ready callback.
 */
package platform.mobile.clickstream.interactor

import androidx.annotation.VisibleForTesting
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.handler.ITimerHandler
import platform.mobile.clickstream.models.data.callbacks.ReadyToSendPerfmonToNetworkCallback
import platform.mobile.clickstream.models.network.PerfmonRequestBean
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent
import platform.mobile.clickstream.network.NetworkGateway
import platform.mobile.clickstream.network.callbacks.OnPerfmonEventsSentCallback
import platform.mobile.clickstream.perfmon.PerfmonMediator
import platform.mobile.clickstream.repository.PerfmonRepository

internal class ClickstreamPerfmonMediator(
    perfmonRepository: PerfmonRepository,
    networkGateway: NetworkGateway,
    settingsManager: SettingsManager,
    timerHandler: ITimerHandler,
    excludeNetworkUrls: MutableList<Regex>
) : PerfmonMediator {
    private val perfmonRepository: PerfmonRepository
    private val networkGateway: NetworkGateway
    private val settingsManager: SettingsManager
    private val timerHandler: ITimerHandler
    private val executorService: ExecutorService = Executors.newCachedThreadPool()
    private val excludeNetworkUrls: MutableList<Regex>

    override fun handleTimingEvent(timingEvent: TimingEvent) {
        // The caller does not wait for the repository write. Because the cached pool may run
        // several tasks at once, two events handled back to back can be recorded in either order.
        executorService.execute { perfmonRepository.recordTimingEvent(timingEvent) }
    }

    private fun scheduleFlush() {
        // Uses id 6 with sessionTimeoutMs as delay; each call replaces a pending flush instead of
        // adding a second one.
        timerHandler.scheduleTimer(
            MSG_FLUSH_EVENT_QUEUE,
            settingsManager.sessionTimeoutMs
        ) { perfmonRepository.flushNow() }
    }

    @VisibleForTesting
    inner class OnPerfmonEventsSentCallbackImpl : OnPerfmonEventsSentCallback {
        override fun onPerfmonEventsSent(networkIds: MutableList<Long?>, timingIds: MutableList<Long?>) {
            perfmonRepository.removeSentItems(networkIds, timingIds)
        }

        override fun onPerfmonEventsSendFailed(
            networkIds: MutableList<Long?>,
            timingIds: MutableList<Long?>
        ) {
            perfmonRepository.removeFailedItems(networkIds, timingIds)
        }
    }

    @VisibleForTesting
    inner class ReadyToSendPerfmonToNetworkCallbackImpl : ReadyToSendPerfmonToNetworkCallback {
        /**
         * A null or empty bean skips sending, but scheduleFlush still runs so the next flush is
         * armed.
         */
        override fun readyToSendPerfmonBean(bean: PerfmonRequestBean?) {
            bean?.also {
                if (it.isNotEmpty) {
                    perfmonRepository.removeExpiredItems(
                        it.networkIds,
                        it.timingEventIds
                    )
                    networkGateway.sendPerfmon(it)
                }
            }
            scheduleFlush()
        }
    }

    /**
     * Both callbacks are registered before the first scheduleFlush, so the ready callback is in
     * place when the flush fires.
     */
    init {
        this.perfmonRepository = perfmonRepository
        this.networkGateway = networkGateway
        this.settingsManager = settingsManager
        this.timerHandler = timerHandler
        this.excludeNetworkUrls = excludeNetworkUrls

        this.networkGateway.setPerfmonEventsSentCallback(OnPerfmonEventsSentCallbackImpl())
        this.perfmonRepository.setOnEventsReadyToErrorCallback(ReadyToSendPerfmonToNetworkCallbackImpl())
        scheduleFlush()
    }

    companion object {
        /**
         * Distinct from ClickstreamMediator's ids 1 and 2, so the perfmon flush does not replace
         * either of its timers.
         */
        private const val MSG_FLUSH_EVENT_QUEUE: Int = 6
    }
}
