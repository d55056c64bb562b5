package platform.mobile.clickstream.gateways

import java.util.Date
import java.util.concurrent.ExecutionException
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import platform.mobile.clickstream.models.network.CrashRequestBean
import platform.mobile.clickstream.models.network.EventRequestBean

/**
 * Gateway interface for accessing and managing database operations related to Clickstream events, crashes, profiles, and metadata.
 */
interface DataBaseGateway: PerfmonDataBaseGateway {
    /**
     * Marks the specified event IDs as sent.
     *
     * @param ids List of event IDs to mark as sent.
     */
    fun markEventsSent(ids: List<*>)

    /**
     * Loads stored events.
     *
     * @param eventLimit Maximum number of events to retrieve.
     */
    fun loadEvents(ids: List<*>, eventLimit: Int): List<*>

    /**
     * Builds a request bean containing stored events.
     *
     * @param eventLimit Maximum number of events to include in the request.
     */
    fun buildEventRequest(eventLimit: Int): EventRequestBean

    /**
     * Constructs a [ClickstreamProfile] from the given list.
     */
    fun buildProfile(events: List<*>): ClickstreamProfile

    /**
     * Builds a request bean for transmitting crash data.
     */
    fun buildCrashRequest(): CrashRequestBean?

    /**
     * Deletes a crash event with the specified ID.
     *
     * @param id The ID of the crash to delete.
     */
    fun deleteCrash(id: Long)

    /**
     * Checks whether stored events can be sent.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun canSendEvents(lastSentTime: Int, storedEventCount: Int, threshold: Int, timeoutMs: Int): Boolean

    /**
     * Deletes a specific stored event by its ID.
     *
     * @param id The ID of the event to delete.
     */
    fun deleteStoredEvent(id: Long)

    /**
     * Deletes sent events.
     *
     * @param ids List of event IDs to delete.
     */
    fun deleteSentEvents(ids: List<*>)

    /**
     * Deletes a batch of events.
     *
     * @param ids List of event IDs to delete.
     */
    fun deleteEvents(ids: List<*>)

    /**
     * Deletes events older than the specified date.
     *
     * @param date The date before which to delete events.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun deleteEventsBefore(date: Date): Boolean

    /**
     * Saves a single event to the database.
     *
     * @param event The event to save.
     */
    fun saveEvent(event: AnalyticsData)

    /**
     * Saves a crash event to the database.
     *
     * @param crash The crash event to save.
     */
    fun saveCrash(crash: CrashEvent)

    /**
     * Saves the provided user profile to the database.
     *
     * @param profile The profile to save.
     */
    fun saveProfile(profile: ClickstreamProfile)

    /**
     * Saves application metadata to the database.
     *
     * @param meta The metadata to save.
     */
    fun saveMeta(meta: ClickstreamMeta)

    /**
     * Marks a crash event with the given ID as sent.
     *
     * @param id The ID of the crash to mark as sent.
     */
    fun markCrashSent(id: Long)
}
