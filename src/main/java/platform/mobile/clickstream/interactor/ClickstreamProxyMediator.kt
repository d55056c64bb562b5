/*
 * Accepts tracking calls before the InnerMediator exists. It buffers ordinary events, sensitive
 * events and non-CRASH crash events in three queues and forwards them once attachMediator supplies
 * the implementation. Each call goes through dispatchWhenReady. If a mediator is attached, the
 * work goes to a single worker thread, or to a one-thread scheduler with a 6000 ms delay when the
 * debug toggle is on and the app is in background. Otherwise the worker, under lock, either
 * forwards the work or queues it. attachMediator drains the queues under the same lock and sets
 * the mediator, so each queued task either forwards or enqueues before the drain.
 */
package platform.mobile.clickstream.interactor

import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import platform.mobile.clickstream.configuration.AppSettingsManager
import platform.mobile.clickstream.crash.AnrMonitor
import platform.mobile.clickstream.meta.listeners.AppStateListener
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.data.ClickstreamEvent
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.event.EventType
import platform.mobile.clickstream.utils.appstate.ApplicationStateObserver

/**
 * This mediator class temporarily stores the events until inner mediator is provided.
 *
 */
class ClickstreamProxyMediator(
    settingManger: AppSettingsManager,
    appStateMonitor: ApplicationStateObserver
) : AnalyticsMediator {
    /**
     * Volatile so the worker thread sees the mediator set by attachMediator; isMediatorAttached
     * tests it with isInitialized.
     */
    @Volatile
    private lateinit var mediator: InnerMediator
    private lateinit var anrMonitor: AnrMonitor
    private val settingsManager: AppSettingsManager = settingManger
    private val appStateObserver: ApplicationStateObserver = appStateMonitor

    private val executor: ExecutorService =
        Executors.newSingleThreadExecutor { r: Runnable -> createEnterThread(r) }

    //for debug purpose
    private val scheduler: ScheduledExecutorService =
        Executors.newScheduledThreadPool(1) { r: Runnable -> createSchedulerThread(r) }

    /**
     * These LinkedList queues are touched only inside synchronized(lock), both when queued via
     * runIfMediatorReady and when drained.
     */
    private val pendingAnalytics: Queue<AnalyticsData?> = LinkedList<AnalyticsData?>()
    private val pendingSensitiveAnalytics: Queue<AnalyticsData?> = LinkedList<AnalyticsData?>()
    private val pendingCrashes: Queue<CrashEvent?> = LinkedList<CrashEvent?>()
    private val lock = Any()
    /**
     * Set by shutdown and cleared by attachMediator; while true, dispatchWhenReady drops every
     * call.
     */
    private var stopped: Boolean = false
    /**
     * When true at attach time, flushEvents runs right after the queues are drained.
     */
    private var flushPending: Boolean = false

    @Synchronized
    fun setAnrMonitor(newAnrMonitor: AnrMonitor) {
        anrMonitor = newAnrMonitor
        anrMonitor.start(this)
    }

    fun setFlushPending(flushPending: Boolean) {
        this.flushPending = flushPending
    }

    /**
     * This method should be called while initialization is finished
     *
     * @param implMediator mediator implementation
     */
    @Synchronized
    fun attachMediator(implMediator: InnerMediator) {
        // Attaches on the first call, or again after shutdown; a second call while attached and
        // not stopped is ignored.
        if (!isMediatorAttached() || stopped) {
            synchronized(lock) {
                // Sensitive data is drained first, so it reaches the mediator before buffered
                // ordinary events and crashes.
                var sensitiveData = pendingSensitiveAnalytics.poll()
                while (sensitiveData != null) {
                    implMediator.storeSensitiveData(sensitiveData)
                    sensitiveData = pendingSensitiveAnalytics.poll()
                }
                var eventData = pendingAnalytics.poll()
                while (eventData != null) {
                    implMediator.storeEvent(eventData)
                    eventData = pendingAnalytics.poll()
                }
                var crashEvent = pendingCrashes.poll()
                while (crashEvent != null) {
                    implMediator.trackCrash(crashEvent)
                    crashEvent = pendingCrashes.poll()
                }
                mediator = implMediator
                stopped = false
                if (flushPending) {
                    flushEvents()
                }
            }
        }
    }

    override fun trackEvent(event: ClickstreamEvent) {
        // SENSITIVE events are diverted to the sensitive path and never enter the ordinary queue.
        if (event.eventType == EventType.SENSITIVE) {
            trackSensitiveEvent(event)
            return
        }
        val eventData = event.data
        dispatchWhenReady(
            { sendEventToMediator(eventData)}) { queueEvent(eventData)
        }
    }

    override fun flushEvents() {
        // A flush requested before attachment is dropped here; setFlushPending is how one is
        // carried over to attach time.
        if (!isMediatorAttached()) {
            return
        }
        mediator.flushEvents()
    }

    override fun trackCrash(crashEvent: CrashEvent) {
        // Crashes are handed to an attached mediator directly and never queued
        if (crashEvent.eventType == CrashEvent.CrashType.CRASH.value) {
            // Runs on the caller's thread under lock instead of on the worker, and the crash is
            // discarded if no mediator is attached.
            synchronized(lock) {
                if (isMediatorAttached()) {
                    mediator.trackCrash(crashEvent)
                }
            }
        } else dispatchWhenReady(
            { sendCrashToMediator(crashEvent) }
        ) { queueCrash(crashEvent) }
    }

    override fun shutdown() {
        if (isMediatorAttached()) {
            mediator.shutdown()
        }
        // Set after the mediator shuts down; later tracking calls are dropped until attachMediator
        // runs again.
        stopped = true
    }

    override fun trackSensitiveEvent(event: ClickstreamEvent) {
        val eventData = event.data
        dispatchWhenReady(
            { sendSensitiveData(eventData) })
        { queueSensitiveData(eventData) }
    }

    private fun dispatchWhenReady(runnable: Runnable, preAttachAction: Runnable) {
        if (stopped) {
            return
        }
        if (isMediatorAttached()) {
            scheduleOrExecute(runnable)
        } else {
            // Rechecks under lock because attachMediator may finish between the outer check and
            // this task running; preAttachAction runs only if it still has not.
            executor.execute {
                synchronized(lock) { runIfMediatorReady(runnable, preAttachAction) }
            }
        }
    }

    private fun sendEventToMediator(data: AnalyticsData) {
        mediator.storeEvent(data)
    }

    private fun sendSensitiveData(data: AnalyticsData) {
        mediator.storeSensitiveData(data)
    }

    private fun sendCrashToMediator(event: CrashEvent) {
        mediator.trackCrash(event)
    }

    private fun queueEvent(data: AnalyticsData?) {
        pendingAnalytics.add(data)
    }

    private fun queueSensitiveData(data: AnalyticsData?) {
        pendingSensitiveAnalytics.add(data)
    }

    private fun queueCrash(event: CrashEvent?) {
        pendingCrashes.add(event)
    }

    private fun scheduleOrExecute(runnable: Runnable) {
        // Only when the debug toggle is on and the app is in BACKGROUND does work wait 6000 ms on
        // the scheduler thread. That work can then run after later calls sent to the worker.
        if (settingsManager.getDebugToggle().value!!
            && appStateObserver.getAppState() == AppStateListener.AppState.BACKGROUND) {
            scheduler.schedule(runnable, DEBUG_BG_IMMEDIATE_SEND_DELAY, TimeUnit.MILLISECONDS)
        } else {
            executor.execute(runnable)
        }
    }

    private fun runIfMediatorReady(runnable: Runnable, preAttachAction: Runnable) {
        if (isMediatorAttached()) {
            runnable.run()
        } else {
            preAttachAction.run()
        }
    }

    private fun isMediatorAttached(): Boolean {
        return this::mediator.isInitialized
    }

    private companion object {
        private const val DEBUG_BG_IMMEDIATE_SEND_DELAY = 6000L

        private fun createEnterThread(r: Runnable): Thread {
            return Thread(r, "Clickstream Enter Thread")
        }

        private fun createSchedulerThread(r: Runnable): Thread {
            val t =
                Thread(r, "Clickstream Scheduler Enter Thread")
            return t
        }
    }
}
