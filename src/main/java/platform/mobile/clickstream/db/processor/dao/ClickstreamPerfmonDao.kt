/*
 * Room data access for performance timings: events and their points, where each point refers to an
 * event through timingEventId. Loads and counts used for trimming and paging see only rows with
 * iteration = 0. trimToLimits first caps events, then caps points by deleting whole events
 * together with all their points through removeTimingEvents. clearAllTimings empties both tables,
 * and each @Transaction method runs its steps as one unit.
 */
package platform.mobile.clickstream.db.processor.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import platform.mobile.clickstream.db.processor.entities.TimingEventDBEntity
import platform.mobile.clickstream.db.processor.entities.TimingPointDBEntity

@Dao
abstract class ClickstreamPerfmonDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTimingEvent(event: TimingEventDBEntity?): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTimingPoint(point: TimingPointDBEntity?): Long

    @Update
    abstract fun updateTimingEvents(events: List<TimingEventDBEntity?>?)

    @Update
    abstract fun updateTimingPoints(points: List<TimingPointDBEntity?>?)

    @Query("DELETE FROM TimingPointDBEntity WHERE timingEventId IN (:timingEventIds)")
    protected abstract fun deleteTimingPointsForEvents(timingEventIds: List<Long>)

    /**
     * Points of one event are sorted by timeNanos, and id breaks ties.
     */
    @Query("SELECT * FROM TimingPointDBEntity WHERE timingEventId = :eventId ORDER BY timeNanos ASC, id ASC")
    abstract fun loadPointsForEvent(eventId: Long): List<TimingPointDBEntity?>?

    @Query("UPDATE TimingPointDBEntity SET isSent = 1 WHERE (id) IN (:ids)")
    abstract fun markTimingPointsSent(ids: List<Long?>?)

    /**
     * Newest first. loadOldestTimingEvents is the same query in ascending order.
     */
    @Query("SELECT * FROM TimingEventDBEntity WHERE iteration = 0 ORDER BY timecodeMillis DESC LIMIT :limit")
    abstract fun loadTimingEvents(limit: Int): List<TimingEventDBEntity?>?

    @Query("SELECT * FROM TimingEventDBEntity WHERE iteration = 0 ORDER BY timecodeMillis ASC LIMIT :limit")
    abstract fun loadOldestTimingEvents(limit: Int): List<TimingEventDBEntity?>?

    @Query("SELECT COUNT(*) FROM TimingEventDBEntity WHERE iteration = 0")
    abstract fun countTimingEvents(): Int

    /**
     * Deletes by primary key only, so points that refer to these events are not removed here.
     */
    @Delete
    abstract fun deleteTimingEventList(events: List<TimingEventDBEntity?>?)

    @Query("SELECT * FROM TimingPointDBEntity WHERE iteration = 0 ORDER BY timecodeMillis DESC LIMIT :limit")
    abstract fun loadTimingPoints(limit: Int): List<TimingPointDBEntity?>?

    @Delete
    abstract fun deleteTimingPointList(points: List<TimingPointDBEntity?>?)

    /**
     * Возвращает id событий, к которым относятся самые старые точки.
     */
    @Query("SELECT timingEventId FROM TimingPointDBEntity WHERE iteration = 0 ORDER BY timecodeMillis ASC LIMIT :limit")
    abstract fun loadOldestTimingPoints(limit: Int): List<Long>

    /**
     * Only points with iteration = 0 are counted, so rows with other iteration values never
     * trigger trimming.
     */
    @Query("SELECT COUNT(*) FROM TimingPointDBEntity WHERE iteration = 0")
    abstract fun countTimingPoints(): Int

    @Transaction
    open fun trimToLimits(maxEvents: Int, maxPoints: Int) {
        val eventsTotal = countTimingEvents()
        if (eventsTotal > maxEvents) {
            // Example: 30 events with maxEvents 25 loads the 5 with the smallest timecodeMillis
            // and deletes just those event rows.
            val oldestEvents = loadOldestTimingEvents(eventsTotal - maxEvents)
            deleteTimingEventList(oldestEvents)
        }
        val totalPoints = countTimingPoints()
        if (totalPoints > maxPoints) {
            // The list holds the event ids of the oldest points and can repeat an id.
            // removeTimingEvents then drops every point of those events, so more points than the
            // overflow may go. Example: 105 points with maxPoints 100 and ids [7, 7, 7, 8, 8]
            // removes all points and rows of events 7 and 8.
            val oldestPoints = loadOldestTimingPoints(totalPoints - maxPoints)
            removeTimingEvents(oldestPoints)
        }
    }

    @Transaction
    open fun removeTimingEvents(timingEventIds: List<Long>) {
        // Points are removed before their events, in the same transaction as the event delete.
        deleteTimingPointsForEvents(timingEventIds)
        deleteTimingEventsByIds(timingEventIds)
    }

    @Transaction
    open fun clearAllTimings() {
        deleteAllTimingEvents()
        deleteAllTimingPoints()
    }

    @Query("DELETE FROM TimingEventDBEntity")
    abstract fun deleteAllTimingEvents()

    /**
     * The same NOT IN and OFFSET rules as loadEventsPage apply: a null id in items returns
     * nothing, and OFFSET skips pageIndex pages of pageSize rows each.
     */
    @Query("SELECT * FROM TimingEventDBEntity WHERE iteration = 0 AND id NOT IN (:items) ORDER BY timecodeMillis DESC LIMIT MIN(:pageSize, :limit) OFFSET :pageIndex * :pageSize")
    abstract fun loadTimingEventsPage(items: List<Long?>?, pageSize: Int, pageIndex: Int, limit: Int): List<TimingEventDBEntity?>?

    @Query("SELECT * FROM TimingPointDBEntity WHERE iteration = 0 AND id NOT IN (:items) ORDER BY timecodeMillis DESC LIMIT MIN(:pageSize, :limit) OFFSET :pageIndex * :pageSize")
    abstract fun loadTimingPointsPage(items: List<Long?>?, pageSize: Int, pageIndex: Int, limit: Int): List<TimingPointDBEntity?>?

    @Query("DELETE FROM TimingPointDBEntity")
    abstract fun deleteAllTimingPoints()

    @Query("DELETE FROM TimingEventDBEntity WHERE (id) IN (:timingEventIds)")
    protected abstract fun deleteTimingEventsByIds(timingEventIds: List<Long>)

    private companion object
}
