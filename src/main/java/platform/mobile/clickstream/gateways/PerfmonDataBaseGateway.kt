package platform.mobile.clickstream.gateways

import platform.mobile.clickstream.models.network.PerfmonRequestBean
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent

/**
 * Gateway interface providing access to database for performance monitoring events,
 * such as network and timing events, as well as managing their lifecycle (insert, delete, and retrieve).
 */
interface PerfmonDataBaseGateway {

    /**
     * Persists a [TimingEvent] to the database.
     *
     * @param event The timing event to save.
     */
    fun saveTimingEvent(event: TimingEvent)

    /**
     * Persists a list of network events to the database.
     *
     * @param event List of network events to save.
     */
    fun saveNetworkEvent(event: List<*>)

    /**
     * Persists a list of [TimingEvent] objects to the database.
     *
     * @param events List of timing events to save.
     */
    fun saveTimingEvents(events: List<*>)

    /**
     * Builds a [PerfmonRequestBean] from the stored events,
     * limited by the specified event limits.
     *
     * @param networkEventLimit Max number of network events to include.
     * @param timingEventLimit Max number of timing events to include.
     */
    fun buildPerfmonRequest(networkEventLimit: Int, timingEventLimit: Int): PerfmonRequestBean

    /**
     * Marks network events as sent.
     *
     * @param networkIds IDs of network events to mark as sent.
     */
    fun markNetworkEventsSent(networkIds: List<*>)

    /**
     * Marks timing events as sent.
     *
     * @param timingIds IDs of timing events to mark as sent.
     */
    fun markTimingEventsSent(timingIds: List<*>)

    /**
     * Deletes specified timing events from the database.
     *
     * @param eventIds IDs of timing events to delete.
     */
    fun deleteTimingEvents(eventIds: List<*>)

    /**
     * Deletes specified network events from the database.
     *
     * @param eventIds IDs of network events to delete.
     */
    fun deleteNetworkEvents(eventIds: List<*>)

    /**
     * Loads stored network events from the database.
     *
     * @param limit The maximum number of events to load.
     */
    fun loadNetworkEvents(eventIds: List<*>, limit: Int): List<*>

    /**
     * Loads stored [TimingEvent] entries from the database.
     *
     * @param limit The maximum number of timing events to load.
     */
    fun loadTimingEvents(eventIds: List<*>, limit: Int): List<TimingEvent>
}
