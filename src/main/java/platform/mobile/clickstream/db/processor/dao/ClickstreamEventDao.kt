/*
 * Room data access for stored clickstream events, covering single inserts, batch updates and
 * deletes by primary key, paged reads, and size control. trimToLimit holds the table to a row cap
 * by dropping the rows with the earliest timeStamp. clearAllData empties events, crashes and
 * timings in one transaction through the other DAOs passed in.
 */
package platform.mobile.clickstream.db.processor.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import platform.mobile.clickstream.db.processor.entities.EventDataDBEntity

@Dao
abstract class ClickstreamEventDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEvent(eventData: EventDataDBEntity?): Long

    @Delete
    abstract fun deleteEventList(eventDataList: MutableList<EventDataDBEntity?>?)

    /**
     * There is no ORDER BY, so SQLite decides which rows come back.
     */
    @Query("SELECT * FROM EventDataDBEntity LIMIT :limit")
    abstract fun loadEventsByLimit(limit: Int): MutableList<EventDataDBEntity?>?

    @Query("DELETE FROM EventDataDBEntity")
    abstract fun deleteAllEvents()

    @Update
    abstract fun updateEventList(eventDataList: MutableList<EventDataDBEntity?>?)

    /**
     * As with deleteEventList, rows are matched by ownId only and other fields are ignored.
     */
    @Delete
    abstract fun deleteEventsByIds(eventDataList: List<EventDataDBEntity?>?)

    @Transaction
    open fun clearAllData(
        crashDao: ClickstreamCrashDao,
        perfmonDao: ClickstreamPerfmonDao,
        clearDate: String
    ) {
        deleteAllEvents()
        crashDao.deleteAllCrashes()
        perfmonDao.clearAllTimings()
        deleteEventsBefore(clearDate)
    }

    /**
     * timeStamp is compared as text. A null date makes the comparison unknown, so no row is
     * deleted.
     */
    @Query("DELETE FROM EventDataDBEntity WHERE timeStamp < :date")
    abstract fun deleteEventsBefore(date: String?)

    @Query("DELETE FROM EventDataDBEntity WHERE ownId IN (SELECT ownId FROM EventDataDBEntity ORDER BY timeStamp ASC LIMIT :count)")
    protected abstract fun deleteOldestEvents(count: Int)

    @Query("SELECT COUNT(*) FROM EventDataDBEntity")
    abstract fun countEvents(): Int

    @Transaction
    open fun trimToLimit(limit: Int) {
        // Example: 1050 rows with limit 1000 deletes the 50 whose timeStamp text sorts first. At
        // or under the limit nothing is deleted.
        val total = countEvents()
        if (total > limit) {
            deleteOldestEvents(total - limit)
        }
    }

    /**
     * An empty items list excludes nothing. A null in items makes NOT IN unknown for every row, so
     * nothing is returned. OFFSET skips pageIndex pages of pageSize rows each.
     */
    @Query("SELECT * FROM EventDataDBEntity WHERE ownId NOT IN (:items) order by timeStamp asc LIMIT MIN(:pageSize, :limit) OFFSET :pageIndex * :pageSize")
    abstract fun loadEventsPage(items: List<Long?>?, pageSize: Int, pageIndex: Int, limit: Int): List<EventDataDBEntity?>?

    private companion object
}
