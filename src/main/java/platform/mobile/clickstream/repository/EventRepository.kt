/*
 * Batches analytics events into EventRequestBean objects, adding meta and profile data from
 * metaProfileRepository, and hands them to the ReadyToSendToNetworkCallback. A flush runs when the
 * in-memory count reaches settingsManager.maxAttempts, on flushNow or addEventAndFlush, and
 * whenever metaProfileRepository invokes the callback registered in init. Crashes are saved, and
 * NFE or ANR crashes are also sent at once. The mark and delete methods only forward IDs to
 * dataBaseGateway.
 */
package platform.mobile.clickstream.repository

import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.gateways.DataBaseGateway
import platform.mobile.clickstream.meta.dataprovider.EventDataProvider
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.data.callbacks.ReadyToSendToNetworkCallback
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.network.CrashRequestBean
import platform.mobile.clickstream.models.network.EventRequestBean
import platform.mobile.clickstream.repository.meta.MetaProfileRepository

class EventRepository(
    private val settingsManager: SettingsManager,
    private val dataBaseGateway: DataBaseGateway,
    private val metaProfileRepository: MetaProfileRepository,
    private val eventDataProvider: EventDataProvider?
) {

    /**
     * Events queued since the last flush; this list is touched only under lock and is emptied by
     * drainPendingEvents.
     */
    private val pendingEvents = mutableListOf<AnalyticsData>()
    private val lock = Any()

    /**
     * While this is null, flush still drains pendingEvents, and the request it builds goes
     * nowhere.
     */
    private var readyToSendCallback: ReadyToSendToNetworkCallback? = null

    init {
        // This flush runs without holding lock; the count and drain calls each take the lock
        // themselves.
        metaProfileRepository.addCallback { flush() }
    }

    fun recordCrash(crash: CrashEvent) {
        eventDataProvider?.fillCrashData(crash)
        dataBaseGateway.saveCrash(crash)
        // Other crashes are only saved; sendStoredCrash sends whatever request the gateway builds
        // from storage.
        if (crash.isNfeCrash || crash.isAnrCrash) {
            sendCrashToNetwork(crash)
        }
    }

    fun markCrashSent(id: Long) {
        dataBaseGateway.markCrashSent(id)
    }

    fun recordEvent(event: AnalyticsData) {
        eventDataProvider?.fillEventData(event)
        // Saving, queuing and the threshold check form one locked step, so concurrent recordEvent
        // calls cannot interleave between adding an event and flushing.
        synchronized(lock) {
            dataBaseGateway.saveEvent(event)
            pendingEvents += event
            flushIfThresholdReached()
        }
    }

    private fun flushIfThresholdReached() {
        // With maxAttempts 5, the fifth queued event triggers a flush.
        if (pendingEventCount() >= settingsManager.maxAttempts) {
            flush()
        }
    }

    fun flushNow() {
        synchronized(lock) {
            flush()
        }
    }

    fun markEventsSent(ids: List<Long>) {
        dataBaseGateway.markEventsSent(ids)
    }

    fun deleteSentEvents(ids: List<Long>) {
        dataBaseGateway.deleteSentEvents(ids)
    }

    fun deleteFailedEvents(ids: List<Long>) {
        dataBaseGateway.deleteEvents(ids)
    }

    fun setReadyToSendCallback(callback: ReadyToSendToNetworkCallback) {
        this.readyToSendCallback = callback
    }

    /**
     * Unlike recordEvent, the event is not saved through dataBaseGateway, and the flush ignores
     * the threshold.
     */
    fun addEventAndFlush(event: AnalyticsData) {
        eventDataProvider?.fillEventData(event)
        synchronized(lock) {
            pendingEvents += event
            flush()
        }
    }

    private fun buildEventRequest(): EventRequestBean =
        EventRequestBean(
            metaData = metaProfileRepository.getMetaData(),
            profileData = metaProfileRepository.getProfileData(),
            events = drainPendingEvents()
        )

    private fun pendingEventCount(): Int =
        synchronized(lock) { pendingEvents.size }

    private fun buildRequestFromStorage(): EventRequestBean {
        return dataBaseGateway.buildEventRequest(settingsManager.maxAttempts)
    }

    // Tops up the in-memory events with stored ones (excluding those already pending) up to the batch size
    private fun drainPendingEvents(): List<AnalyticsData> = synchronized(lock) {
        val eventsFromDB: List<AnalyticsData> =
            when {
                // Example: with maxAttempts 10 and 3 pending, loadEvents is asked for up to 7
                // more, excluding the 3 pending IDs; with 10 or more pending, nothing is loaded.
                pendingEvents.size < settingsManager.maxAttempts -> {
                    val eventIds = pendingEvents.map { it.syntheticId }
                    dataBaseGateway.loadEvents(
                        eventIds,
                        settingsManager.maxAttempts - pendingEvents.size
                    ) ?: emptyList()
                }

                else -> emptyList()
            }

        // toList copies the list before clear runs, so the returned batch keeps its events.
        val events = pendingEvents.toList() + eventsFromDB
        pendingEvents.clear()

        events
    }

    fun deleteStoredEvent(id: Long) {
        dataBaseGateway.deleteStoredEvent(id)
    }

    fun sendStoredCrash() {
        dataBaseGateway.buildCrashRequest()?.let { crashRequest ->
            readyToSendCallback?.readyToSendCrash(crashRequest)
        }
    }

    private fun sendCrashToNetwork(event: CrashEvent) {
        readyToSendCallback?.readyToSendCrash(
            CrashRequestBean(
                metaData = metaProfileRepository.getMetaData(),
                profileData = metaProfileRepository.getProfileData(),
                crash = listOf(event)
            )
        )
    }

    fun deleteCrash(id: Long) {
        dataBaseGateway.deleteCrash(id)
    }

    /**
     * Example: 2 pending events build the request from memory, topped up from storage; 0 pending
     * lets the gateway build it from storage alone.
     */
    private fun flush() {
        (if (pendingEventCount() != 0) {
            buildEventRequest()
        } else {
            buildRequestFromStorage()
        }).also { eventRequest ->
            readyToSendCallback?.readyToSend(eventRequest)
        }
    }
}
