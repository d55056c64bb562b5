/*
 * Room data access for crash reports: inserts store a crash row, its throwables and its thread
 * snapshots, each tied back to the crash by crashId, and queries read them back per crash. Deletes
 * clear child tables first and then the crash row, either for one crash in deleteCrashCascade or
 * for the oldest overflow in trimToLimit, each inside a single transaction. Every insert uses
 * REPLACE, so a row whose primary key already exists is overwritten rather than failing, and the
 * returned Long is the row id.
 */
package platform.mobile.clickstream.db.processor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import platform.mobile.clickstream.db.processor.entities.ClickstreamThrowableDBEntity
import platform.mobile.clickstream.db.processor.entities.CrashDataDBEntity
import platform.mobile.clickstream.db.processor.entities.ThreadSnapshotDBEntity

@Dao
abstract class ClickstreamCrashDao {

    /**
     * With ownId 0 Room generates the key, and the returned row id is the value that the crashId
     * queries below match.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCrashData(crashData: CrashDataDBEntity?): Long

    /**
     * Returns one row id per list element, in the same order as the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCrashDataList(crashDataList: List<CrashDataDBEntity?>?): List<Long?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertThreadSnapshot(threadSnapshot: ThreadSnapshotDBEntity?): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertThrowable(throwable: ClickstreamThrowableDBEntity?): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertThrowables(throwableList: List<ClickstreamThrowableDBEntity?>?): List<Long?>?

    @Query("SELECT * FROM CrashDataDBEntity")
    abstract fun loadAllCrashes(): List<CrashDataDBEntity?>?

    @Query("SELECT ownId FROM CrashDataDBEntity ORDER BY timeStamp ASC LIMIT :limit")
    abstract fun loadOldestCrashes(limit: Int): List<Long>

    /**
     * Throwables come back sorted by nestedOrder ascending, so their order is set by the
     * nestedOrder values stored at insert.
     */
    @Query("SELECT * FROM ClickstreamThrowableDBEntity WHERE crashId = :crashId ORDER BY nestedOrder")
    abstract fun loadThrowablesByCrashId(crashId: Long): List<ClickstreamThrowableDBEntity?>?

    @Query("DELETE FROM ThreadSnapshotDBEntity WHERE ownId IN (:crashIds)")
    protected abstract fun deleteThreadSnapshotsByOwnIds(crashIds: List<Long>)

    @Query("DELETE FROM ThreadsEntity WHERE crashId IN (:crashIds)")
    protected abstract fun deleteThreadsByCrashIds(crashIds: List<Long>)

    @Query("DELETE FROM ClickstreamThrowableDBEntity WHERE crashId IN (:crashIds)")
    protected abstract fun deleteThrowablesByCrashIds(crashIds: List<Long>)

    @Query("DELETE FROM ThreadSnapshotDBEntity WHERE crashId IN (:crashIds)")
    protected abstract fun deleteThreadSnapshotsByCrashIds(crashIds: List<Long>)

    @Query("DELETE FROM CrashDataDBEntity WHERE ownId IN (:crashIds)")
    protected abstract fun deleteCrashDataByCrashIds(crashIds: List<Long>)

    /**
     * Удаляет краш вместе со всеми связанными с ним записями.
     */
    @Transaction
    open fun deleteCrashCascade(requestId: Long) {
        // Thread snapshots are removed where their crashId equals requestId. All four deletes run
        // in one transaction, so if one fails, none of them take effect.
        deleteThreadsByCrashId(requestId)
        deleteThrowablesByCrashId(requestId)
        deleteThreadSnapshotsByCrashId(requestId)
        // The crash row goes last, matched by its ownId, which is the same value the three deletes
        // above match as crashId.
        deleteCrashDataByCrashId(requestId)
    }

    @Query("DELETE FROM CrashDataDBEntity WHERE ownId = (:ownId)")
    abstract fun deleteCrashDataByOwnId(ownId: Long)

    @Query("DELETE FROM ClickstreamThrowableDBEntity WHERE ownId = (:ownId)")
    abstract fun deleteThrowablesByOwnId(ownId: Long)

    @Query("DELETE FROM CrashDataDBEntity WHERE ownId = :crashId")
    abstract fun deleteCrashDataByCrashId(crashId: Long)

    /**
     * Clears only CrashDataDBEntity, and this query leaves throwable, thread snapshot and thread
     * rows in place.
     */
    @Query("DELETE FROM CrashDataDBEntity")
    abstract fun deleteAllCrashes()

    @Query("SELECT * FROM ThreadSnapshotDBEntity WHERE crashId = :crashId")
    abstract fun loadThreadSnapshotsByCrashId(crashId: Long): List<ThreadSnapshotDBEntity?>?

    @Query("SELECT * FROM ThreadSnapshotDBEntity WHERE ownId = :crashId")
    abstract fun loadThreadSnapshotsByOwnId(crashId: Long): List<ThreadSnapshotDBEntity?>?

    @Query("SELECT * FROM CrashDataDBEntity WHERE ownId = :crashId")
    abstract fun loadCrashDataByCrashId(crashId: Long): List<CrashDataDBEntity?>?

    @Query("DELETE FROM ThreadSnapshotDBEntity WHERE ownId = :crashId")
    abstract fun deleteThreadSnapshotsByOwnId(crashId: Long)

    @Query("DELETE FROM ClickstreamThrowableDBEntity WHERE crashId = :crashId")
    abstract fun deleteThrowablesByCrashId(crashId: Long)

    @Query("DELETE FROM ThreadSnapshotDBEntity WHERE crashId = :crashId")
    abstract fun deleteThreadSnapshotsByCrashId(crashId: Long)

    @Query("DELETE FROM ThreadsEntity WHERE crashId = :crashId")
    abstract fun deleteThreadsByCrashId(crashId: Long)

    @Query("SELECT COUNT(*) FROM CrashDataDBEntity")
    abstract fun countCrashes(): Int

    /**
     * Удаляет самые старые краши сверх лимита вместе со связанными записями.
     */
    @Transaction
    open fun trimToLimit(limit: Int) {
        // Example: 120 crash rows with limit 100 gives overflow 20, so the 20 oldest ids are
        // loaded and their rows are removed from all four tables. With 100 or fewer rows nothing
        // runs.
        val total = countCrashes()
        if (total > limit) {
            val overflow = total - limit
            // The ordering compares timeStamp as text because it is a String column, so the oldest
            // rows are those whose timestamps sort first.
            val oldestCrashes = loadOldestCrashes(overflow)
            // Child rows are removed before the crash rows, in the same order as
            // deleteCrashCascade.
            deleteThreadsByCrashIds(oldestCrashes)
            deleteThrowablesByCrashIds(oldestCrashes)
            deleteThreadSnapshotsByCrashIds(oldestCrashes)
            deleteCrashDataByCrashIds(oldestCrashes)
        }
    }
}
