/*
 * Batches perfmon data from two in-memory queues, network events and timing events, which each
 * flush drains together into one PerfmonRequestBean with meta and profile data for the
 * ReadyToSendPerfmonToNetworkCallback. A flush runs when either queue reaches its limit, on
 * flushNow, and whenever metaProfileRepository invokes the callback registered in init. The three
 * remove methods forward each non-empty list to dataBaseGateway.
 */
package platform.mobile.clickstream.repository

import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.gateways.PerfmonDataBaseGateway
import platform.mobile.clickstream.meta.dataprovider.EventDataProvider
import platform.mobile.clickstream.models.data.callbacks.ReadyToSendPerfmonToNetworkCallback
import platform.mobile.clickstream.models.network.PerfmonRequestBean
import platform.mobile.clickstream.models.perfmon.PerfmonNetworkEvent
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent
import platform.mobile.clickstream.repository.meta.MetaProfileRepository

class PerfmonRepository(
    private val settingsManager: SettingsManager,
    private val dataBaseGateway: PerfmonDataBaseGateway,
    private val metaProfileRepository: MetaProfileRepository,
    private val eventDataProvider: EventDataProvider?
) {

    /**
     * Guarded by lock, like pendingTimingEvents; each queue is emptied by its own drain method.
     */
    private val pendingNetworkEvents = mutableListOf<PerfmonNetworkEvent>()

    private val pendingTimingEvents = mutableListOf<TimingEvent>()

    private val lock = Any()

    /**
     * While this is null, a flush still drains both queues, and the request goes nowhere.
     */
    private var readyToSendCallback: ReadyToSendPerfmonToNetworkCallback? = null

    init {
        // This flush runs without holding lock; each count and drain call takes the lock on its
        // own.
        metaProfileRepository.addCallback { flush() }
    }

    fun recordTimingEvent(timingEvent: TimingEvent) {
        // Saving happens before the lock is taken, so only queuing and the threshold check run as
        // one locked step.
        dataBaseGateway.saveTimingEvent(timingEvent)
        synchronized(lock) {
            pendingTimingEvents += timingEvent
            flushIfThresholdReached()
        }
    }

    fun removeSentItems(networkEvents: List<PerfmonNetworkEvent>?, timingEvents: List<TimingEvent>?) {
        // A null or empty list skips its gateway call; the two lists are handled independently.
        if (!networkEvents.isNullOrEmpty()) {
            dataBaseGateway.saveTimingEvents(networkEvents)
        }

        if (!timingEvents.isNullOrEmpty()) {
            dataBaseGateway.markTimingEventsSent(timingEvents)
        }
    }

    fun removeFailedItems(networkEvents: List<PerfmonNetworkEvent>?, timingEvents: List<TimingEvent>?) {
        if (!networkEvents.isNullOrEmpty()) {
            dataBaseGateway.deleteNetworkEvents(networkEvents)
        }

        if (!timingEvents.isNullOrEmpty()) {
            dataBaseGateway.saveNetworkEvents(timingEvents)
        }
    }

    fun removeExpiredItems(networkEvents: List<PerfmonNetworkEvent>?, timingEvents: List<TimingEvent>?) {
        if (!networkEvents.isNullOrEmpty()) {
            dataBaseGateway.deleteTimingEvents(networkEvents)
        }

        if (!timingEvents.isNullOrEmpty()) {
            dataBaseGateway.markPerfmonSent(timingEvents)
        }
    }

    fun setReadyToSendCallback(callback: ReadyToSendPerfmonToNetworkCallback) {
        this.readyToSendCallback = callback
    }

    private fun flushIfThresholdReached() {
        // Either queue reaching its limit flushes both. Example: with sendIntervalSeconds 5, the
        // fifth timing event flushes any pending network events along with it.
        if (pendingNetworkEventCount() >= settingsManager.eventsPerBatch
            ||
            pendingTimingEventCount() >= settingsManager.sendIntervalSeconds
        ) {
            flush()
        }
    }

    private fun buildPerfmonRequest(): PerfmonRequestBean =
        PerfmonRequestBean(
            metaData = metaProfileRepository.getMetaData(),
            profileData = metaProfileRepository.getProfileData(),
            networkEvents = drainNetworkEvents(),
            timingEvents = drainTimingEvents()
        )

    private fun pendingNetworkEventCount(): Int =
        synchronized(lock) { pendingNetworkEvents.size }

    private fun buildRequestFromStorage(): PerfmonRequestBean {
        // With nothing in memory, the gateway builds the request, given eventsPerBatch as
        // maxPerfmon and sendIntervalSeconds as maxNetwork.
        return dataBaseGateway.buildPerfmonRequest(
            maxPerfmon = settingsManager.eventsPerBatch,
            maxNetwork = settingsManager.sendIntervalSeconds
        )
    }

    private fun pendingTimingEventCount(): Int =
        synchronized(lock) { pendingTimingEvents.size }

    private fun drainNetworkEvents(): List<PerfmonNetworkEvent> = synchronized(lock) {
        val eventsFromDB: List<PerfmonNetworkEvent> =
            when {
                // Example: with eventsPerBatch 20 and 8 pending, loadTimingEvents is asked for up
                // to 12 more, excluding the 8 pending IDs; at 20 or more pending, nothing is
                // loaded.
                pendingNetworkEvents.size < settingsManager.eventsPerBatch -> {
                    val eventIds = pendingNetworkEvents.map { it.syntheticId }
                    dataBaseGateway.loadTimingEvents(
                        eventIds,
                        settingsManager.eventsPerBatch - pendingNetworkEvents.size
                    ) ?: emptyList()
                }

                else -> emptyList()
            }

        // toList copies the list before clear runs, so the returned list keeps its events.
        val events = pendingNetworkEvents.toList() + eventsFromDB
        pendingNetworkEvents.clear()

        events
    }

    private fun drainTimingEvents(): List<TimingEvent> = synchronized(lock) {
        val eventsFromDB: List<TimingEvent> =
            when {
                // Same top-up with sendIntervalSeconds as the limit: at 5 with 2 pending,
                // loadNetworkEvents is asked for up to 3.
                pendingTimingEvents.size < settingsManager.sendIntervalSeconds -> {
                    val eventIds = pendingTimingEvents.map { it.syntheticId }
                    dataBaseGateway.loadNetworkEvents(
                        eventIds,
                        settingsManager.sendIntervalSeconds - pendingTimingEvents.size
                    ) ?: emptyList()
                }

                else -> emptyList()
            }

        val events = pendingTimingEvents.toList() + eventsFromDB
        pendingTimingEvents.clear()

        events
    }

    /**
     * Either queue being non-empty sends both through the memory path. So 1 pending timing event
     * and 0 network events still ask the gateway for up to eventsPerBatch network events.
     */
    private fun flush() {
        (if (pendingNetworkEventCount() != 0 || pendingTimingEventCount() != 0) {
            buildPerfmonRequest()
        } else {
            buildRequestFromStorage()
        }).also { eventRequest ->
            readyToSendCallback?.readyToSendPerfmonBean(eventRequest)
        }
    }

    /**
     * Unlike EventRepository.flushNow, no outer lock is held across the flush.
     */
    fun flushNow() {
        flush()
    }

}
