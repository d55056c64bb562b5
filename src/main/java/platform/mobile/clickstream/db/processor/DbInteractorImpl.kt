/*
 * Stores and reloads clickstream analytics (meta, profile, events, crashes and performance timing
 * data) through four DAOs taken from one database, converting between model objects and DB
 * entities with the converter objects. Only the latest meta and profile are current: the save
 * methods replace them, and each insert stamps its new row with their ownIds, returning 0 and
 * writing nothing while either is missing. Request builders take the first loaded row's meta and
 * profile ids and fetch those rows to send with the page. Crash and timing inserts write a parent
 * row first and then child rows keyed by its id, and the private load helpers rebuild that tree.
 * The insert and save methods share the instance lock; loads and deletes run without it.
 */
package platform.mobile.clickstream.db.processor

import java.util.Date
import platform.mobile.clickstream.db.processor.dao.ClickstreamCrashDao
import platform.mobile.clickstream.db.processor.dao.ClickstreamEventDao
import platform.mobile.clickstream.db.processor.dao.ClickstreamMetaProfileDao
import platform.mobile.clickstream.db.processor.dao.ClickstreamPerfmonDao
import platform.mobile.clickstream.db.processor.entities.CrashDataDBEntity
import platform.mobile.clickstream.db.processor.entities.EventDataDBEntity
import platform.mobile.clickstream.db.processor.entities.MetaDBEntity
import platform.mobile.clickstream.db.processor.entities.ProfileDBEntity
import platform.mobile.clickstream.db.processor.entities.ThreadSnapshotDBEntity
import platform.mobile.clickstream.db.processor.entities.converter.AnalyticsDataDBEntityConverter
import platform.mobile.clickstream.db.processor.entities.converter.AnalyticsMetaDBConverter
import platform.mobile.clickstream.db.processor.entities.converter.AnalyticsProfileDBConverter
import platform.mobile.clickstream.db.processor.entities.converter.ClickstreamThrowableDBConverter
import platform.mobile.clickstream.db.processor.entities.converter.CrashToDbConverter
import platform.mobile.clickstream.db.processor.entities.converter.PerfmonNetworkDbConverter
import platform.mobile.clickstream.db.processor.entities.converter.ThreadSnapshotDBConverter
import platform.mobile.clickstream.db.processor.entities.converter.TimingEventDBConverter
import platform.mobile.clickstream.db.processor.entities.converter.TimingPointDBConverter
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.crash.ClickstreamThrowable
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import platform.mobile.clickstream.models.network.CrashRequestBean
import platform.mobile.clickstream.models.network.EventRequestBean
import platform.mobile.clickstream.models.network.PerfmonRequestBean
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent
import platform.mobile.clickstream.utils.TimeFormatUtils

/**
 * Every DAO comes from the one database passed in, so all reads and writes in this class go
 * through that database.
 */
internal class DbInteractorImpl(
    private val dataBase: ClickstreamAnalyticsDB
) : DbInteractor {

    /**
     * Resolved once at construction; each method reuses these fields rather than asking the
     * database again.
     */
    private val metaProfileDao: ClickstreamMetaProfileDao = dataBase.metaProfileDao
    private val eventDao: ClickstreamEventDao = dataBase.eventDao
    private val crashDao: ClickstreamCrashDao = dataBase.crashDao
    private val perfmonDao: ClickstreamPerfmonDao = dataBase.perfmonDao

    /**
     * The delete and the insert run under this instance's lock, so two saves cannot interleave.
     * The insert methods take the same lock, so they never run between the two steps; other
     * readers do not take it and can see no meta there.
     */
    @Synchronized
    override fun saveMeta(newMeta: ClickstreamMeta) {
        // Converting before the delete means a converter that throws leaves the stored meta
        // untouched instead of leaving none.
        val metaDBEntity = AnalyticsMetaDBConverter.toDbEntity(newMeta)
        metaProfileDao.deleteAllMeta()
        metaProfileDao.insertMeta(metaDBEntity)
    }

    @Synchronized
    override fun saveProfile(newProfile: ClickstreamProfile) {
        // Same replace pattern as saveMeta: afterwards getLatestProfile returns only this profile,
        // and rows written by later inserts point at its new ownId.
        val profile = AnalyticsProfileDBConverter.toDbEntity(newProfile)
        metaProfileDao.deleteAllProfiles()
        metaProfileDao.insertProfile(profile)
    }

    /**
     * Copies only the fields named in keys; every other field stays an empty string and unknown
     * keys are ignored. Example: keys ["deviceId", "sessionId"] gives a profile with those two
     * stored values and seven empty strings. An empty keys list still gives a profile, all empty
     * strings. Duplicate keys just copy the same value again. Returns null only when no profile
     * row exists.
     */
    override fun loadProfile(keys: List<String>): ClickstreamProfile? {
        val dbEntity = metaProfileDao.getLatestProfile() ?: return null
        var deviceId = ""
        var sessionId = ""
        var hashUserLoginId = ""
        var appBuild = ""
        var appDistributor = ""
        var clientBlock = ""
        var appVersion = ""
        var applicationLanguage = ""
        var appVersionNumber = ""

        for (keyPath in keys) {
            when (keyPath) {
                "hashUserLoginId" -> hashUserLoginId = dbEntity.hashUserLoginId
                "sessionId" -> sessionId = dbEntity.sessionId
                "deviceId" -> deviceId = dbEntity.deviceId
                "appBuild" -> appBuild = dbEntity.appBuild
                "appVersion" -> appVersion = dbEntity.appVersion
                "appVersionNumber" -> appVersionNumber = dbEntity.appVersionNumber
                "clientBlock" -> clientBlock = dbEntity.clientBlock
                "appDistributor" -> appDistributor = dbEntity.appDistributor
                "applicationLanguage" -> applicationLanguage = dbEntity.applicationLanguage
                else -> {
                    // do nothing
                }
            }
        }
        return ClickstreamProfile(
            deviceId, sessionId, hashUserLoginId, appBuild, appDistributor,
            clientBlock, appVersion, applicationLanguage, appVersionNumber
        )
    }

    /**
     * Reading the latest meta and profile under the lock keeps saveMeta and saveProfile from
     * deleting those rows between the read and the insert. Returns the DAO's insert id, or 0
     * without writing anything when meta or profile has not been saved yet.
     */
    @Synchronized
    override fun insertEvent(data: AnalyticsData): Long {
        val event: EventDataDBEntity = AnalyticsDataDBEntityConverter.toDbEntity(data)
        val realtimeMeta = metaProfileDao.getLatestMeta()
        val realtimeProfile = metaProfileDao.getLatestProfile()

        return if (realtimeMeta != null && realtimeProfile != null) {
            event.metaId = realtimeMeta.ownId
            event.profileId = realtimeProfile.ownId
            eventDao.insertEvent(event)
        } else 0L
    }

    /**
     * Pages only events tied to the current meta and profile ids, skipping excludeIds. Returns
     * null both when meta or profile is missing and when the page is empty, never an empty list.
     */
    override fun loadEvents(excludeIds: List<Long>, limit: Int): List<AnalyticsData>? {
        val metaId = metaProfileDao.getLatestMeta()?.ownId
        val profileId = metaProfileDao.getLatestProfile()?.ownId

        return if (metaId != null && profileId != null) {
            val analyticsDataList =
                eventDao.loadEventsPage(excludeIds, metaId, profileId, limit)

            if (!analyticsDataList.isNullOrEmpty())
                AnalyticsDataDBEntityConverter.toAnalyticsDataList(analyticsDataList)
            else
                null
        } else
            null
    }

    /**
     * Only the first row's metaId and profileId are checked; they pick the meta and profile placed
     * in the request with the whole page. Returns null when no rows load or when getMetaById or
     * getProfileById returns null for those ids, which can follow a later save that deleted the
     * older rows.
     */
    override fun loadEventRequest(limit: Int): EventRequestBean? {
        val analyticsDataWithProperty =
            eventDao.loadEventsByLimit(limit)

        if (!analyticsDataWithProperty.isNullOrEmpty()) {
            val metaId = analyticsDataWithProperty[0].metaId
            val profileId = analyticsDataWithProperty[0].profileId
            val metaDBEntity = findMetaEntity(metaId)
            val profileDBEntity = findProfileEntity(profileId)

            if (metaDBEntity != null && profileDBEntity != null) {
                return EventRequestBean(
                    meta = AnalyticsMetaDBConverter.toClickstreamMeta(metaDBEntity),
                    profile =
                    AnalyticsProfileDBConverter.toClickstreamProfile(profileDBEntity),
                    events =
                    AnalyticsDataDBEntityConverter.toAnalyticsDataList(analyticsDataWithProperty)
                )
            }
        }
        return null
    }

    /**
     * An empty id list skips the DAO call; the same guard precedes every list-based delete and
     * mark method below.
     */
    override fun deleteEvents(ids: List<Long>) {
        if (ids.isNotEmpty()) {
            eventDao.deleteEventsByIds(ids)
        }
    }

    override fun deleteProfiles(ids: List<Long>) {
        if (ids.isNotEmpty()) {
            eventDao.updateEventList(ids)
        }
    }

    /**
     * The crash row is inserted first because its id keys every child row: each throwable in the
     * cause chain with its stack frames, then each thread snapshot. Returns the crash id, or 0
     * with nothing written when meta or profile is missing.
     */
    @Synchronized
    override fun insertCrash(crash: CrashEvent): Long {
        val crashEntity: CrashDataDBEntity = CrashToDbConverter.toDbEntity(crash)
        val realtimeMeta = metaProfileDao.getLatestMeta()
        val realtimeProfile = metaProfileDao.getLatestProfile()

        return if (realtimeMeta != null && realtimeProfile != null) {
            crashEntity.metaId = realtimeMeta.ownId
            crashEntity.profileId = realtimeProfile.ownId
            val crashDataId = crashDao.insertCrashData(crashEntity)

            // Save throwable and its stack trace
            crash.throwable?.let { throwable ->
                var currentThrowable: ClickstreamThrowable? = throwable
                // i is the depth in the cause chain: a throwable caused by a second one, itself
                // caused by a third, is saved at levels 0, 1 and 2.
                var i = 0
                while (currentThrowable != null) {
                    saveThrowable(currentThrowable, crashDataId, i)
                    currentThrowable = currentThrowable.cause
                    ++i
                }
            }

            // Save thread snapshots
            crash.threadsDump?.forEach { threadSnapshot ->
                saveThreadSnapshot(threadSnapshot, crashDataId)
            }

            crashDataId
        } else {
            0L
        }
    }

    /**
     * Builds a request for crashData[0] only, one crash per call, restoring its throwable chain
     * and thread dump by its ownId. Returns null when no crash is stored or its meta or profile
     * cannot be found.
     */
    override fun loadCrashRequest(): CrashRequestBean? {
        val crashData = crashDao.loadAllCrashes()

        if (!crashData.isNullOrEmpty()) {
            val lastCrashEntity = crashData[0]
            val metaIdLast = lastCrashEntity.metaId
            val profileIdLast = lastCrashEntity.profileId
            val metaDBEntity = findMetaEntity(metaIdLast)
            val profileDBEntity = findProfileEntity(profileIdLast)

            if (metaDBEntity != null && profileDBEntity != null) {
                val crashEvent = CrashToDbConverter.toCrashEvent(lastCrashEntity)
                crashEvent.throwable = loadThrowable(lastCrashEntity.ownId)
                crashEvent.threadsDump = loadThreadsDump(lastCrashEntity.ownId)?.toMutableList()
                // The count properties call toString on a nullable Int, so a missing throwable or
                // dump gives the string "null"; 12 frames and 3 snapshots give "12" and "3".
                crashEvent.properties.addAll(
                    listOf(
                        AnalyticsProperty(key = "restored from db", value = "true"),
                        AnalyticsProperty(
                            key = "db.throwable.stackTrace.count",
                            value = crashEvent.throwable?.stackTrace?.size.toString()
                        ),
                        AnalyticsProperty(
                            key = "db.threadsDump.count",
                            value = crashEvent.threadsDump?.size.toString()
                        )
                    )
                )

                return CrashRequestBean(
                    meta = AnalyticsMetaDBConverter.toClickstreamMeta(metaDBEntity),
                    profile =
                    AnalyticsProfileDBConverter.toClickstreamProfile(profileDBEntity),
                    crash = crashEvent
                )
            }
        }
        return null
    }

    override fun deleteCrashes(networkIds: List<Long>) {
        if (networkIds.isNotEmpty()) {
            perfmonDao.deleteTimingPointList(networkIds)
        }
    }

    override fun deleteCrashById(id: Long) {
        crashDao.deleteCrashDataByOwnId(id)
    }

    override fun deleteEventById(id: Long) {
        crashDao.deleteThrowablesByOwnId(id)
    }

    /**
     * Trims in a fixed order: events, crashes, then perfmon with separate limits for timing pages
     * and timing events; which rows go is decided inside the DAOs.
     */
    override fun updateCounters(eventLimit: Int, crashLimit: Int, timingEventPageLimit: Int, timingEventsLimit: Int) {
        eventDao.trimToLimit(eventLimit)
        crashDao.trimToLimit(crashLimit)
        perfmonDao.trimToLimits(timingEventPageLimit, timingEventsLimit)
    }

    override fun deleteEventsBefore(deletingDate: Date) {
        // The cutoff reaches the event DAO as a string from TimeFormatUtils.formatDate, passed
        // together with the crash and perfmon DAOs.
        eventDao.clearAllData(
            crashDao, perfmonDao, TimeFormatUtils.formatDate(deletingDate))
    }

    /**
     * Same current meta and profile paging as loadEvents, over loadTimingEventsPage; null when
     * meta or profile is missing or the page is empty. The return type is inferred from the run
     * block.
     */
    override fun loadTimingEvents(excludeIds: List<Long>, limit: Int) = run {
        val metaId = metaProfileDao.getLatestMeta()?.ownId
        val profileId = metaProfileDao.getLatestProfile()?.ownId

        if (metaId != null && profileId != null) {
            val data =
                perfmonDao.loadTimingEventsPage(excludeIds, metaId, profileId, limit)

            if (!data.isNullOrEmpty())
                PerfmonNetworkDbConverter.toEvents(data)
            else
                null
        } else
            null
    }

    override fun deleteTimingEvents(networkIds: List<Long>) {
        if (networkIds.isNotEmpty()) {
            perfmonDao.deleteTimingEventList(networkIds)
        }
    }

    override fun markEventsSent(ids: List<Long>) {
        if (ids.isNotEmpty()) {
            eventDao.deleteEventList(ids)
        }
    }

    override fun markCrashesSent(timingEventIds: List<Long>) {
        if (timingEventIds.isNotEmpty()) {
            perfmonDao.updateTimingEvents(timingEventIds)
        }
    }

    override fun markEventsUploaded(timingEventIds: List<Long>) {
        if (timingEventIds.isNotEmpty()) {
            perfmonDao.deleteOldTimingEvents(timingEventIds)
        }
    }

    override fun markTimingEventsSent(networkIds: List<Long>) {
        if (networkIds.isNotEmpty()) {
            perfmonDao.removeTimingEvents(networkIds)
        }
    }

    /**
     * Pages entities for the current meta and profile, converts them with TimingEventDBConverter,
     * then fills each event's points. Returns null rather than an empty list.
     */
    override fun loadCrashes(excludeIds: List<Long>, limit: Int): List<TimingEvent>? {
        val metaId = metaProfileDao.getLatestMeta()?.ownId
        val profileId = metaProfileDao.getLatestProfile()?.ownId

        return if (metaId != null && profileId != null) {
            val entities = perfmonDao.loadTimingPointsPage(excludeIds, metaId, profileId, limit)
            val list = TimingEventDBConverter.toTimingEvents(entities)
            // One extra points query per event, so a page of N events costs N more queries.
            list.forEach { timingEvent -> attachTimingPoints(timingEvent) }

            if (list.isNotEmpty()) list else null
        } else
            null
    }

    override fun loadPerfmonRequest(pageLimit: Int, eventsLimit: Int): PerfmonRequestBean? {
        // The timing bean is built only when the network bean returns null, that is when its first
        // query is empty or its meta or profile cannot be found.
        return buildPerfmonNetworkBean(pageLimit) ?: buildPerfmonTimingBean(eventsLimit)
    }

    @Synchronized
    override fun insertTimingEvent(timingEvent: TimingEvent): Long {
        // Returns the event's synthetic id, or 0 with nothing written when meta or profile is
        // missing. The caller's TimingPoint objects are changed in place.
        val timingEventEntity = TimingEventDBConverter.toEntity(timingEvent)
        val realtimeMeta = metaProfileDao.getLatestMeta()
        val realtimeProfile = metaProfileDao.getLatestProfile()

        return if (realtimeMeta != null && realtimeProfile != null) {
            timingEventEntity.metaId = realtimeMeta.ownId
            timingEventEntity.profileId = realtimeProfile.ownId
            val eventSyntheticId = perfmonDao.insertTimingEvent(timingEventEntity)

            for (timingPoint in timingEvent.points) {
                // The parent id must be set before toEntity so each point entity carries it; the
                // point's own insert id is then written back onto the model.
                timingPoint.timingEventSyntheticId = eventSyntheticId
                val timingPointEntity = TimingPointDBConverter.toEntity(timingPoint)
                timingPoint.syntheticId = perfmonDao.insertTimingPoint(timingPointEntity)
            }

            eventSyntheticId
        } else 0L
    }

    override fun deleteTimingEventById(id: Long) {
        crashDao.deleteCrashCascade(id)
    }

    override fun deletePerfmonEvents(timingEventIds: List<Long>) {
        if (timingEventIds.isNotEmpty()) {
            perfmonDao.markTimingPointsSent(timingEventIds)
        }
    }

    /**
     * Inserts the throwable row first, because its returned id keys the stack frame rows and is
     * also stored in throwable.dataBaseId.
     */
    private fun saveThrowable(throwable: ClickstreamThrowable, crashId: Long, level: Int) {
        val dbEntity =
            ClickstreamThrowableDBConverter.toDbEntity(throwable, crashId, level)
        val ownId = crashDao.insertThrowable(dbEntity)
        throwable.dataBaseId = ownId

        val crashDataList =
            ClickstreamThrowableDBConverter.toStackTraceElementDbList(throwable.stackTrace, ownId)
        crashDao.insertCrashDataList(crashDataList)
    }

    /**
     * Rebuilds the chain from all throwable rows of the crash through the converter, then walks
     * the cause chain loading frames by each link's dataBaseId, so each link needs that id set by
     * the converter. Returns null when the crash has no throwable rows.
     */
    fun loadThrowable(ownId: Long): ClickstreamThrowable? {
        val dbEntityList = crashDao.loadThrowablesByCrashId(ownId)

        return if (!dbEntityList.isNullOrEmpty()) {
            val firstThrowable =
                ClickstreamThrowableDBConverter.toClickstreamThrowable(dbEntityList)
            var nextThrowable: ClickstreamThrowable? = firstThrowable

            while (nextThrowable != null) {
                val crashDBEntityList =
                    crashDao.loadCrashDataByCrashId(nextThrowable.dataBaseId)
                nextThrowable.stackTrace =
                    ClickstreamThrowableDBConverter.toStackTraceElements(crashDBEntityList)

                nextThrowable = nextThrowable.cause
            }
            firstThrowable
        } else
            null
    }

    /**
     * Snapshot row first; the frame entities built from snapshot.stackTrace are then inserted with
     * crashDao.insertThrowables, keyed by the new snapshot id.
     */
    private fun saveThreadSnapshot(snapshot: ThreadSnapshot, crashID: Long) {
        val dbEntity: ThreadSnapshotDBEntity =
            ThreadSnapshotDBConverter.toEntity(snapshot, crashID)
        val id = crashDao.insertThreadSnapshot(dbEntity)

        val dbEntityList = ThreadSnapshotDBConverter.toStackTraceEntities(snapshot.stackTrace, id)
        crashDao.insertThrowables(dbEntityList)
    }

    /**
     * Runs one frame query per snapshot. A snapshot with no stored frames keeps the stackTrace
     * toThreadSnapshot gave it. Returns null, not an empty list, when the crash has no snapshots.
     */
    fun loadThreadsDump(crashId: Long): List<ThreadSnapshot>? {
        val threadSnapshotDBEntityList =
            crashDao.loadThreadSnapshotsByCrashId(crashId)

        if (!threadSnapshotDBEntityList.isNullOrEmpty()) {
            val threadDumps: MutableList<ThreadSnapshot> = mutableListOf()

            threadSnapshotDBEntityList.forEach { entity ->
                val stackTraceData =
                    crashDao.loadThreadStackTraceBySnapshotId(entity.ownId)
                val snapshot = ThreadSnapshotDBConverter.toThreadSnapshot(entity)

                if (stackTraceData.isNotEmpty())
                    snapshot.stackTrace =
                        ThreadSnapshotDBConverter.reverseToStackTraceElements(stackTraceData)

                threadDumps.add(snapshot)
            }
            return threadDumps
        } else
            return null
    }

    /**
     * Lookups by the id stored on a loaded row; every request builder treats a null result as a
     * reason to return null.
     */
    private fun findMetaEntity(metaId: Int): MetaDBEntity? {
        return metaProfileDao.getMetaById(metaId)
    }

    private fun findProfileEntity(profileId: Int): ProfileDBEntity? {
        return metaProfileDao.getProfileById(profileId)
    }

    /**
     * The first query's first row fixes the meta and profile; the timing page is then loaded for
     * that same pair with the same pageLimit, so both lists share one meta and profile. A null
     * page from loadTimingPointsPage becomes an empty list. Returns null when the first query is
     * empty or the meta or profile is not found.
     */
    private fun buildPerfmonNetworkBean(pageLimit: Int): PerfmonRequestBean? {
        val networkEntities = perfmonDao.loadTimingEvents(pageLimit)
        if (networkEntities.isNullOrEmpty()) return null

        val metaId = networkEntities[0].metaId
        val profileId = networkEntities[0].profileId
        val metaDBEntity = findMetaEntity(metaId)
        val profileDBEntity = findProfileEntity(profileId)

        return if (metaDBEntity != null && profileDBEntity != null) {
            val timingEvents = perfmonDao.loadTimingPointsPage(
                excludeIds = emptyList(),
                metaId = metaDBEntity.ownId,
                profileId = profileDBEntity.ownId,
                limit = pageLimit
            )?.map { entity -> TimingEventDBConverter.toTimingEvent(entity) } ?: emptyList()
            timingEvents.forEach { event -> attachTimingPoints(event) }

            PerfmonRequestBean(
                AnalyticsMetaDBConverter.toClickstreamMeta(metaDBEntity),
                AnalyticsProfileDBConverter.toClickstreamProfile(profileDBEntity),
                PerfmonNetworkDbConverter.toEvents(networkEntities),
                timingEvents
            )
        } else null
    }

    /**
     * Mirror of buildPerfmonNetworkBean with the queries swapped: the first loaded row fixes the
     * meta and profile, and the second list is paged for them with eventsLimit as its size.
     */
    private fun buildPerfmonTimingBean(eventsLimit: Int): PerfmonRequestBean? {
        val timingPointEntities = perfmonDao.loadTimingPoints(eventsLimit)
        if (timingPointEntities.isNullOrEmpty()) return null

        val metaId = timingPointEntities[0].metaId
        val profileId = timingPointEntities[0].profileId
        val metaDBEntity = findMetaEntity(metaId)
        val profileDBEntity = findProfileEntity(profileId)

        return if (metaDBEntity != null && profileDBEntity != null) {
            val events = TimingEventDBConverter.toTimingEvents(timingPointEntities)
            events.forEach { event -> attachTimingPoints(event) }

            val networkEntities = perfmonDao.loadTimingEventsPage(
                excludeIds = emptyList(),
                metaId = metaDBEntity.ownId,
                profileId = profileDBEntity.ownId,
                limit = eventsLimit
            )

            PerfmonRequestBean(
                AnalyticsMetaDBConverter.toClickstreamMeta(metaDBEntity),
                AnalyticsProfileDBConverter.toClickstreamProfile(profileDBEntity),
                PerfmonNetworkDbConverter.toEvents(networkEntities),
                events
            )
        } else null
    }

    /**
     * Appends rather than replaces, so a second call on the same event would duplicate its points;
     * each caller here calls it once, right after conversion.
     */
    private fun attachTimingPoints(event: TimingEvent) {
        perfmonDao.loadPointsForEvent(event.syntheticId)
            .let { entities ->
                event.points.addAll(TimingPointDBConverter.toTimingPoints(entities))
            }
    }
}
