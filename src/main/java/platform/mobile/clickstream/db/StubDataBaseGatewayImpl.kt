/*
 * Implements both gateway interfaces without storing anything. Every method returning Unit does
 * nothing, every nullable load or build method returns null, and deleteEventsBefore and
 * canSendEvents always return true. Callers never get events, requests, profiles or crashes back
 * from it, and anything passed to a save method is dropped.
 */
package platform.mobile.clickstream.db

import java.util.Date
import platform.mobile.clickstream.gateways.DataBaseGateway
import platform.mobile.clickstream.gateways.PerfmonDataBaseGateway
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import platform.mobile.clickstream.models.network.CrashRequestBean
import platform.mobile.clickstream.models.network.EventRequestBean
import platform.mobile.clickstream.models.network.PerfmonRequestBean
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent

class StubDataBaseGatewayImpl : DataBaseGateway, PerfmonDataBaseGateway {

    override fun deleteEvents(events: List<AnalyticsData>?) { /* stub */ }
    override fun deleteSentEvents(events: List<AnalyticsData>?) { /* stub */ }
    /**
     * Reports the purge as done even though there is nothing to delete.
     */
    override fun deleteEventsBefore(clearDate: Date) = true
    /**
     * Returns null rather than an empty list, so callers must handle null here, as with every
     * other load and build method in this class.
     */
    override fun loadEvents(excludeIds: List<Long>, limit: Int): List<AnalyticsData>? = null
    override fun buildEventRequest(limit: Int): EventRequestBean? = null
    override fun markEventsSent(ids: List<Long>?) { /* stub */ }
    override fun buildProfile(events: List<AnalyticsData>?): ClickstreamProfile? = null
    override fun deleteNetworkEvents(ids: List<Long>?) { /* stub */ }
    override fun deleteTimingEvents(ids: List<Long>?) { /* stub */ }
    override fun loadNetworkEvents(excludeIds: List<Long>, limit: Int): List<Any>? = null
    override fun buildCrashRequest(): CrashRequestBean? = null
    override fun deleteCrash(id: Long) { /* stub */ }
    override fun loadTimingEvents(excludeIds: List<Long>, limit: Int): List<TimingEvent>? = null
    /**
     * Allows sending whatever the four counts are, although the request builders in this class
     * still return null.
     */
    override fun canSendEvents(eventsCount: Int, crashesCount: Int, networkCount: Int, timingCount: Int) = true
    override fun deleteStoredEvent(id: Long) { /* stub */ }
    override fun markPerfmonSent(ids: List<Long>?) { /* stub */ }
    override fun saveEvent(analyticsData: AnalyticsData) { /* stub */ }
    override fun saveNetworkEvents(events: List<Any>?) { /* stub */ }
    override fun saveCrash(crash: CrashEvent) { /* stub */ }
    override fun saveTimingEvents(events: List<TimingEvent>?) { /* stub */ }
    override fun saveTimingEvent(timingEvent: TimingEvent) { /* stub */ }
    override fun saveProfile(newProfile: ClickstreamProfile) { /* stub */ }
    override fun saveMeta(newMeta: ClickstreamMeta) { /* stub */ }
    override fun markCrashSent(id: Long) { /* stub */ }
    override fun markTimingEventsSent(ids: List<Long>?) { /* stub */ }
    /**
     * Both limits are ignored, and the result is always null.
     */
    override fun buildPerfmonRequest(networkLimit: Int, timingLimit: Int): PerfmonRequestBean? = null
}
