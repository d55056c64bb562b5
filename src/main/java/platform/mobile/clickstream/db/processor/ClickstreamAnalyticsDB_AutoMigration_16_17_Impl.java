/*
 * Upgrades the schema from version 16 to 17 by adding the `sba_perfmon_network` table, with an
 * index on each of its two foreign-key columns, and then rebuilding `sba_meta` under the same
 * name. The rebuild creates `_new_sba_meta`, copies the rows with their `_id`, drops the old table
 * and renames the new one, so these statements must run in that order.
 */
package platform.mobile.clickstream.db.processor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 16 to the version 17.
 */
final class ClickstreamAnalyticsDB_AutoMigration_16_17_Impl extends Migration {

    /**
     * ClickstreamAnalyticsDB_AutoMigration_16_17_Impl constructor.
     */
    public ClickstreamAnalyticsDB_AutoMigration_16_17_Impl() {
        // Start and end versions Room uses to pick this step; with the 17→18 and 18→19 steps, a
        // version-16 database is carried to 19 one step at a time.
        super(16, 17);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // IF NOT EXISTS lets this statement succeed when the table is already present. Both
        // foreign keys use NO ACTION, so deleting or changing a referenced `sba_meta` or
        // `sba_profile` row is not cascaded into this table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `sba_perfmon_network` ("
                + "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`meta_id` INTEGER NOT NULL, "
                + "`profile_id` INTEGER NOT NULL, "
                + "`is_sending` INTEGER NOT NULL, "
                + "`geo_latitude` TEXT, `geo_longitude` TEXT, "
                + "`cellular_provider` TEXT, "
                + "`battery_level` TEXT, "
                + "`connection_type` TEXT, "
                + "`internal_ip` TEXT, "
                + "`wifi_name` TEXT, "
                + "`client` TEXT NOT NULL, "
                + "`path` TEXT NOT NULL, "
                + "`host` TEXT NOT NULL, "
                + "`request_type` TEXT NOT NULL, "
                + "`response_code` TEXT NOT NULL, "
                + "`start` TEXT NOT NULL, "
                + "`end` TEXT NOT NULL, "
                + "`vpn` INTEGER NOT NULL, "
                + "`internet` INTEGER NOT NULL, "
                + "`foreground` INTEGER NOT NULL, "
                + "`exception` TEXT NOT NULL, "
                + "`message` TEXT NOT NULL, "
                + "`comment` TEXT NOT NULL, "
                + "`request_size` INTEGER, "
                + "`request_time` INTEGER, "
                + "`response_size` INTEGER, "
                + "`response_time` INTEGER, "
                + "`duration` INTEGER, "
                + "`connection_time` INTEGER, "
                + "`ram_free` INTEGER, "
                + "`disk_free` INTEGER, "
                + "`cpu_used` INTEGER, "
                + "FOREIGN KEY(`meta_id`) REFERENCES `sba_meta`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , "
                + "FOREIGN KEY(`profile_id`) REFERENCES `sba_profile`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION "
                + ")");

        // Each foreign-key column gets its own index, so lookups on meta_id or profile_id and
        // checks against the parent rows avoid a full table scan.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_network_meta_id` ON `sba_perfmon_network` (`meta_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_network_profile_id` ON `sba_perfmon_network` (`profile_id`)");

        // Rebuild `sba_meta` in a new table, copy its rows over and swap the tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_sba_meta` ("
                + "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`apiKey` TEXT NOT NULL, "
                + "`sdkVersion` TEXT NOT NULL, "
                + "`deviceVendor` TEXT NOT NULL, "
                + "`deviceModel` TEXT NOT NULL, "
                + "`deviceMemorySize` TEXT NOT NULL, "
                + "`operationSystemVersion` TEXT NOT NULL, "
                + "`systemLanguage` TEXT NOT NULL, "
                + "`screenSize` TEXT NOT NULL, "
                + "`applicationName` TEXT NOT NULL, "
                + "`deviceAbi` TEXT NOT NULL, "
                + "`customIdentifiers` TEXT"
                + ")");

        // Columns are named on both sides, so each value lands in the matching column whatever
        // their order in the old table. Keeping `_id` preserves the ids that meta_id columns
        // elsewhere point to. The new `sdkVersion` column has no DEFAULT, so later inserts must
        // supply it.
        database.execSQL("INSERT INTO `_new_sba_meta` ("
                + "`_id`, `apiKey`, `sdkVersion`, `deviceVendor`, `deviceModel`, `deviceMemorySize`, "
                + "`operationSystemVersion`, `systemLanguage`, `screenSize`, `applicationName`, `deviceAbi`, `customIdentifiers`"
                + ") SELECT "
                + "`_id`, `apiKey`, `sdkVersion`, `deviceVendor`, `deviceModel`, `deviceMemorySize`, "
                + "`operationSystemVersion`, `systemLanguage`, `screenSize`, `applicationName`, `deviceAbi`, `customIdentifiers` "
                + "FROM `sba_meta`");

        // The old table is dropped first because the name `sba_meta` must be free before
        // `_new_sba_meta` can be renamed to it.
        database.execSQL("DROP TABLE `sba_meta`");
        database.execSQL("ALTER TABLE `_new_sba_meta` RENAME TO `sba_meta`");
    }
}
