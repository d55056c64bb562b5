/*
 * Routes analytics events, crashes and native crash reports into the event repository and network
 * gateway, and keeps two timers running. On construction it registers three callbacks with the
 * repository and gateway, then schedules a flush timer and a queue-processing timer, each delayed
 * by the session timeout. With TimerHandler each schedule fires once. The repository's ready
 * callback re-arms the flush after each batch, and the crash-ready callback re-arms queue
 * processing, so both cycles continue only while those callbacks keep firing. shutdown cancels
 * both timers by the same ids used to schedule them.
 */
package platform.mobile.clickstream.interactor

import androidx.annotation.VisibleForTesting
import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.crash.CrashBuilder
import platform.mobile.clickstream.crash.jni.NativeCrash
import platform.mobile.clickstream.crash.jni.NativeCrashHandler
import platform.mobile.clickstream.handler.ITimerHandler
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.data.ClickstreamEvent
import platform.mobile.clickstream.models.data.callbacks.ReadyToSendToNetworkCallback
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.network.CrashRequestBean
import platform.mobile.clickstream.models.network.EventRequestBean
import platform.mobile.clickstream.network.NetworkGateway
import platform.mobile.clickstream.network.callbacks.OnCrashSentCallback
import platform.mobile.clickstream.network.callbacks.OnEventsSentCallback
import platform.mobile.clickstream.repository.EventRepository

/**
 * sessionEventsCreator may be null, in which case no session listener is registered.
 */
internal class ClickstreamMediator(
    eventsRepository: EventRepository,
    networkGateway: NetworkGateway,
    settingsManager: SettingsManager,
    timerHandler: ITimerHandler,
    sessionEventsCreator: SessionEventsCreator?,
    nativeCrashHandler: NativeCrashHandler?,
) : InnerMediator {
    private val eventRepository: EventRepository
    private val networkGateway: NetworkGateway
    private val settingsManager: SettingsManager
    private val timerHandler: ITimerHandler
    private val sessionEventsCreator: SessionEventsCreator?
    private val nativeCrashHandler: NativeCrashHandler?

    override fun trackEvent(event: ClickstreamEvent) {
        storeEvent(event.data)
    }

    override fun storeSensitiveData(event: AnalyticsData) {
        // Sensitive data goes through addEventAndFlush, while storeEvent uses recordEvent, so the
        // two kinds take separate repository paths.
        eventRepository.addEventAndFlush(event)
    }

    override fun flushEvents() {
        eventRepository.flushNow()
    }

    override fun trackCrash(crashEvent: CrashEvent) {
        eventRepository.recordCrash(crashEvent)
    }

    override fun shutdown() {
        // With TimerHandler this also drops the stored runnables, but a later readyToSend or
        // readyToSendCrash callback still calls the schedule methods again.
        timerHandler.cancelTimer(MSG_FLUSH_EVENT_QUEUE)
        timerHandler.cancelTimer(MSG_PROCESS_EVENT_QUEUE)
    }

    override fun trackSensitiveEvent(event: ClickstreamEvent) {
        storeSensitiveData(event.data)
    }

    override fun sendNativeCrash(nativeCrash: NativeCrash, callback: Any?.() -> Unit) {
        // Builds the crash package, combines it with the meta and profile carried by the native
        // crash, and passes the request and callback straight to the gateway without touching the
        // repository.
        val crashPackage = CrashBuilder
            .buildNativeCrashEvent(nativeCrash, settingsManager.isNativeCrashEnabled)
        val crashRequest = CrashRequestBean(
            nativeCrash.meta,
            nativeCrash.profile,
            crashPackage
        )
        networkGateway.sendRequest(crashRequest, callback)

    }

    /**
     * Fields are assigned first because registerCallbacks and the two schedule methods read them.
     */
    init {
        this.eventRepository = eventsRepository
        this.networkGateway = networkGateway
        this.settingsManager = settingsManager
        this.timerHandler = timerHandler
        this.sessionEventsCreator = sessionEventsCreator
        this.nativeCrashHandler = nativeCrashHandler
        registerCallbacks()
        // init scheduled tasks
        scheduleFlushing()
        scheduleQueueProcessing()
        applySettings()
    }

    private fun registerCallbacks() {
        eventRepository.setOnEventsReadyToErrorCallback(ReadyToSendToNetworkCallbackImpl())
        networkGateway.setEventsSentCallback(OnEventsSentCallbackImpl())
        networkGateway.setCrashSentCallback(OnCrashSentCallbackImpl())

        // When a creator is present, each session event is stored and then flushed at once, so it
        // does not wait for the flush timer.
        sessionEventsCreator ?: return
        sessionEventsCreator.registerListener { event ->
            trackEvent(event)
            flushEvents()
        }
    }

    private fun applySettings() {
        settingsManager.isCrashReportingEnabled
    }

    /**
     * Schedules a message to process the event queue after a delay.
     */
    private fun scheduleQueueProcessing() {
        // The delay is sessionTimeoutMs, and scheduling replaces any pending message with this id;
        // for example, with 30000 processEventQueue runs once, 30 s later.
        timerHandler.scheduleTimer(
            MSG_PROCESS_EVENT_QUEUE,
            settingsManager.sessionTimeoutMs
        ) { processEventQueue() }
    }

    /**
     * Schedules a message to flush the stored events after a delay.
     */
    private fun scheduleFlushing() {
        timerHandler.scheduleTimer(
            MSG_FLUSH_EVENT_QUEUE,
            settingsManager.sessionTimeoutMs
        ) { flushEvents() }
    }

    override fun storeEvent(event: AnalyticsData) {
        eventRepository.recordEvent(event)
    }

    /**
     * Triggered by the timer; the repository's readyToSendCrash callback then re-arms this timer.
     */
    fun processEventQueue() {
        eventRepository.sendStoredCrash()
    }

    @VisibleForTesting
    inner class OnEventsSentCallbackImpl : OnEventsSentCallback {
        override fun onEventsSent(ids: List<Long?>) {
            eventRepository.deleteSentEvents(ids)
        }

        override fun onEventsSendFailed(ids: List<Long?>) {
            eventRepository.markEventsSent(ids)
        }
    }

    @VisibleForTesting
    inner class OnCrashSentCallbackImpl : OnCrashSentCallback {
        override fun onCrashSendSucceeded(crashId: Long) {
            eventRepository.markEventSent(crashId)
        }

        override fun onCrashSendFailed(crashId: Long) {
            eventRepository.markCrashSent(crashId)
        }
    }

    @VisibleForTesting
    inner class ReadyToSendToNetworkCallbackImpl : ReadyToSendToNetworkCallback {
        /**
         * The bean may be null when there is nothing to send. In both cases scheduleFlushing runs,
         * and without it flushing would stop after the first timer.
         */
        override fun readyToSend(bean: EventRequestBean?) {
            bean?.also {
                eventRepository.deleteFailedEvents(it.ids)
                networkGateway.sendEvents(it)
            }
            scheduleFlushing()
        }

        /**
         * Re-arms queue processing after each crash send, so the next stored crash is picked up
         * one timeout later.
         */
        override fun readyToSendCrash(crashBean: CrashRequestBean) {
            eventRepository.markPerfmonSent(crashBean.id)
            networkGateway.sendCrash(crashBean)
            scheduleQueueProcessing()
        }

        override fun readyToSendStoredBean(bean: EventRequestBean?) {
            super.readyToSendStoredBean(bean)
        }
    }

    /**
     * The ids are keys in the timer handler; a different id per task keeps one schedule from
     * replacing the other.
     */
    companion object {
        private const val MSG_PROCESS_EVENT_QUEUE: Int = 2
        private const val MSG_FLUSH_EVENT_QUEUE: Int = 1
    }
}
