/*
 * Upgrades from version 18 to 19 by adding two nullable text columns, `response_headers` and
 * `queries`, to `sba_perfmon_network`.
 */
package platform.mobile.clickstream.db.processor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 18 to the version 19.
 */
final class ClickstreamAnalyticsDB_AutoMigration_18_19_Impl extends Migration {

    /**
     * ClickstreamAnalyticsDB_AutoMigration_18_19_Impl constructor.
     */
    public ClickstreamAnalyticsDB_AutoMigration_18_19_Impl() {
        super(18, 19);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // ADD COLUMN leaves existing rows with NULL in the new column. The two statements are
        // independent, so their order does not matter.
        database.execSQL(
                "ALTER TABLE `sba_perfmon_network` ADD COLUMN `response_headers` TEXT DEFAULT NULL"
        );
        database.execSQL(
                "ALTER TABLE `sba_perfmon_network` ADD COLUMN `queries` TEXT DEFAULT NULL"
        );
    }
}
