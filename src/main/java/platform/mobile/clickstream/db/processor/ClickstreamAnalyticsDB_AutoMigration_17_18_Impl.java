/*
 * Upgrades from version 17 to 18 by adding two tables and leaving the existing ones untouched.
 * `sba_perfmon_timing_events` is tied to `sba_meta` and `sba_profile`, and each row of
 * `sba_perfmon_timing_points` points to one timing event.
 */
package platform.mobile.clickstream.db.processor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 17 to the version 18.
 */
final class ClickstreamAnalyticsDB_AutoMigration_17_18_Impl extends Migration {

    /**
     * ClickstreamAnalyticsDB_AutoMigration_17_18_Impl constructor.
     */
    public ClickstreamAnalyticsDB_AutoMigration_17_18_Impl() {
        // Room picks this step for an upgrade that passes from version 17 to 18.
        super(17, 18);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // Each timing event stores an action, an optional serialized `properties_map` and an
        // `is_sending` integer, the same kind of flag used by the event table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `sba_perfmon_timing_events` ("
                + "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`meta_id` INTEGER NOT NULL, "
                + "`profile_id` INTEGER NOT NULL, "
                + "`is_sending` INTEGER NOT NULL, "
                + "`event_action` TEXT NOT NULL, "
                + "`properties_map` TEXT, "
                + "FOREIGN KEY(`meta_id`) REFERENCES `sba_meta`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , "
                + "FOREIGN KEY(`profile_id`) REFERENCES `sba_profile`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION "
                + ")");

        // Both foreign-key columns of the events table get an index, following the same pattern as
        // the network table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_timing_events_meta_id` ON `sba_perfmon_timing_events` (`meta_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_timing_events_profile_id` ON `sba_perfmon_timing_events` (`profile_id`)");

        // `index` is an SQL keyword, so the backticks are needed here and in any query that names
        // this column. The foreign key uses NO ACTION, so deleting a timing event does not remove
        // its points.
        database.execSQL("CREATE TABLE IF NOT EXISTS `sba_perfmon_timing_points` ("
                + "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`timing_event_id` INTEGER NOT NULL, "
                + "`name` TEXT NOT NULL, "
                + "`time_stamp` TEXT NOT NULL, "
                + "`index` INTEGER NOT NULL, "
                + "`vpn` INTEGER NOT NULL, "
                + "`internet` INTEGER NOT NULL, "
                + "`connection_type` TEXT, "
                + "`cellular_provider` TEXT, "
                + "`foreground` INTEGER NOT NULL, "
                + "`internal_ip` TEXT, "
                + "`geo_latitude` TEXT, "
                + "`geo_longitude` TEXT, "
                + "`battery_level` TEXT, "
                + "`free_ram` INTEGER, "
                + "`free_hdd` INTEGER, "
                + "`fps` TEXT, "
                + "`properties_map` TEXT, "
                + "FOREIGN KEY(`timing_event_id`) REFERENCES `sba_perfmon_timing_events`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION "
                + ")");

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_timing_points_timing_event_id` ON `sba_perfmon_timing_points` (`timing_event_id`)");
    }
}
