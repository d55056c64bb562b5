/*
 * Declares the Room database at schema version 19 and gives one abstract DAO accessor per data
 * area; Room generates the code behind these accessors.
 */
package platform.mobile.clickstream.db.processor

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import platform.mobile.clickstream.db.processor.dao.ClickstreamCrashDao
import platform.mobile.clickstream.db.processor.dao.ClickstreamEventDao
import platform.mobile.clickstream.db.processor.dao.ClickstreamMetaProfileDao
import platform.mobile.clickstream.db.processor.dao.ClickstreamPerfmonDao

/**
 * Room database for clickstream analytics data.
 */
@Database(version = 19)
@TypeConverters
abstract class ClickstreamAnalyticsDB : RoomDatabase() {

    abstract fun metaProfileDao(): ClickstreamMetaProfileDao

    abstract fun eventDao(): ClickstreamEventDao

    abstract fun perfmonDao(): ClickstreamPerfmonDao

    abstract fun crashDao(): ClickstreamCrashDao

    /**
     * This companion is empty, but it gives extension functions a name to attach to on the class.
     */
    companion object
}
