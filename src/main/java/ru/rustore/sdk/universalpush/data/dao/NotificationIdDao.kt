/*
 * Wraps SQL on the notification_ids table in suspend functions for an existence check, an insert
 * and a trim. Each one runs its blocking database call on the caller's thread inside
 * suspendCoroutine before resuming.
 */
package ru.rustore.sdk.universalpush.data.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import ru.rustore.sdk.universalpush.data.dto.NotificationIdDto
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NotificationIdDao(
    private val db: SQLiteDatabase,
) {

    init {
        // Construction fails with IllegalStateException unless the database is open and writable.
        check(db.isOpen && !db.isReadOnly) {
            "db must be open on RW mode"
        }
    }

    suspend fun containsId(id: String): Boolean = suspendCoroutine { continuation ->
        val exists = db.rawQuery(
            SQL_GET_NOTIFICATION_ID, arrayOf(
                id
            )
        ).use {
            // SELECT EXISTS always yields one row holding 1 or 0, so the first column decides the
            // answer.
            it.moveToFirst()
            it.getInt(0) == 1
        }
        continuation.resume(exists)
    }

    suspend fun insert(dto: NotificationIdDto) {
        suspendCoroutine<Unit> { continuation ->
            ContentValues().apply {
                put("notification_id", dto.id)
                put("timestamp", dto.timestamp)
            }.also {
                // No _id is put, so SQLite assigns one; with no unique key on notification_id,
                // repeated ids are kept out only by callers checking first.
                db.insertWithOnConflict(
                    SQL_TABLE_NAME,
                    null,
                    it,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            continuation.resume(Unit)
        }
    }

    suspend fun trimOldIds() {
        // Deletes at most one row, the one ranked just after the 200 newest by timestamp; with 205
        // rows, one call leaves 204.
        suspendCoroutine<Unit> { continuation ->
            db.execSQL(
                SQL_TRIM_OLD_IDS, arrayOf(
                    KEEP_OLD_RECORDS_COUNT.toString(),
                    OLD_RECORDS_OFFSET.toString()
                )
            )
            continuation.resume(Unit)
        }
    }

    private companion object {
        const val KEEP_OLD_RECORDS_COUNT = 1L
        const val OLD_RECORDS_OFFSET = 200L

        private const val SQL_TABLE_NAME = "notification_ids"

        private val SQL_GET_NOTIFICATION_ID =
            "SELECT EXISTS(SELECT * FROM $SQL_TABLE_NAME WHERE notification_id = ?)"

        private val SQL_TRIM_OLD_IDS =
            "DELETE FROM notification_ids WHERE _id IN(SELECT _id FROM $SQL_TABLE_NAME ORDER BY timestamp DESC LIMIT ? OFFSET ?)"
    }
}
