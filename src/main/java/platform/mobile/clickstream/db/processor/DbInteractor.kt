/*
 * Declares the storage operations for events, perfmon network data, timing events, crashes,
 * profile and meta, and counters. Load methods take IDs to exclude and a limit, insert methods
 * return a Long, and the mark methods change state by ID. Unlike the gateway interfaces, every
 * parameter and result here is non-null.
 */
package platform.mobile.clickstream.db.processor

import java.util.Date
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import platform.mobile.clickstream.models.network.CrashRequestBean
import platform.mobile.clickstream.models.network.EventRequestBean
import platform.mobile.clickstream.models.network.PerfmonRequestBean
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent

interface DbInteractor {

    // Events
    fun insertEvent(analyticsData: AnalyticsData): Long
    /**
     * excludeIds lists IDs the result must leave out, and limit caps the number of rows returned;
     * loadTimingEvents and loadCrashes use the same pair.
     */
    fun loadEvents(excludeIds: List<Long>, limit: Int): List<AnalyticsData>
    fun deleteEvents(events: List<AnalyticsData>)
    fun deleteEventById(id: Long)
    fun deleteEventsBefore(clearDate: Date)
    fun markEventsSent(ids: List<Long>)
    fun markEventsUploaded(ids: List<Long>)
    fun loadEventRequest(limit: Int): EventRequestBean

    // Perfmon network
    fun loadPerfmonRequest(limit: Int, edtLimit: Int): PerfmonRequestBean
    fun markPerfmonSent(ids: List<Long>)
    fun deletePerfmonEvents(ids: List<Long>)

    // Timing events
    fun loadTimingEvents(excludeIds: List<Long>, limit: Int): List<TimingEvent>
    fun insertTimingEvent(timingEvent: TimingEvent): Long
    fun deleteTimingEvents(ids: List<Long>)
    fun deleteTimingEventById(id: Long)
    fun markTimingEventsSent(ids: List<Long>)

    // Crashes
    fun loadCrashes(excludeIds: List<Long>, limit: Int): List<CrashEvent>
    /**
     * Unlike the event and perfmon request loaders, this one takes no limit.
     */
    fun loadCrashRequest(): CrashRequestBean
    fun insertCrash(crash: CrashEvent): Long
    fun deleteCrashes(ids: List<Long>)
    fun deleteCrashById(id: Long)
    fun markCrashesSent(ids: List<Long>)

    // Profile and meta
    fun loadProfile(events: List<AnalyticsData>): ClickstreamProfile
    fun saveProfile(profile: ClickstreamProfile)
    fun saveMeta(meta: ClickstreamMeta)

    // Counters
    fun updateCounters(
        eventsCount: Int,
        crashesCount: Int,
        networkCount: Int,
        timingCount: Int
    )
}
