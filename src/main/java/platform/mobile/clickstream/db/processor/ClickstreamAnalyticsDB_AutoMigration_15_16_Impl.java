package platform.mobile.clickstream.db.processor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 15 to version 16.
 */
final class ClickstreamAnalyticsDB_AutoMigration_15_16_Impl extends Migration {
    /**
     * ClickstreamAnalyticsDB_AutoMigration_15_16_Impl constructor.
     */
    public ClickstreamAnalyticsDB_AutoMigration_15_16_Impl() {
        super(15, 16);
    }

    @Override
    /**
     * Implementation of migration from version 15 to version 16.
     */
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // SQLite only lets a NOT NULL column be added to a populated table when a non-null DEFAULT
        // is given; existing rows take that default.
        database.execSQL("ALTER TABLE `sba_meta` ADD COLUMN `sdkVersion` TEXT NOT NULL DEFAULT ''");
    }
}
