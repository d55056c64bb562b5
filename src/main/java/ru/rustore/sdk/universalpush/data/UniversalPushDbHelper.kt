/*
 * Opens the SQLite file that holds the notification_ids table and creates the table on first open.
 * Any version change, up or down, drops the table and rebuilds it empty, so stored ids do not
 * survive a version bump.
 */
package ru.rustore.sdk.universalpush.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class UniversalPushDbHelper(context: Context) : SQLiteOpenHelper(
    context,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE_ENTRIES)
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        // Discards all stored ids rather than migrating them.
        db.execSQL(SQL_DELETE_ENTRIES)
        onCreate(db)
    }

    override fun onDowngrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        // Downgrades reuse the same drop-and-recreate path instead of the default SQLiteOpenHelper
        // behaviour, which throws on downgrade.
        onUpgrade(db, oldVersion, newVersion)
    }

    companion object {
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "UniversalNotification.db"

        private const val SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS notification_ids (`notification_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, _id INTEGER PRIMARY KEY)"

        private const val SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS notification_ids"
    }
}
