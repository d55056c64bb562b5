/*
 * Stores and queries performance-monitoring records in three SQLite tables through Room: network
 * request rows in sba_perfmon_network, timing events in sba_perfmon_timing_events, and timing
 * points in sba_perfmon_timing_points, each linked to an event by timing_event_id. Inserts go
 * through adapters built in the constructor, which map each entity's fields onto positional
 * parameters. Reads rebuild entities from cursor columns looked up by name, and list-valued fields
 * pass through the pair and properties converters in both directions. An is_sending flag on the
 * network and event tables is set per id list or cleared for a whole table, and the paged and
 * latest-group loaders return only rows whose flag is 0. Method names and tables do not line up
 * one to one, so read the SQL string rather than the method name; every write runs between the
 * database calls e and B, with i in a finally block.
 */
package platform.mobile.clickstream.db.processor.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import platform.mobile.clickstream.db.processor.entities.PerfmonNetworkDataDBEntity;
import platform.mobile.clickstream.db.processor.entities.TimingEventDBEntity;
import platform.mobile.clickstream.db.processor.entities.TimingPointDBEntity;
import platform.mobile.clickstream.db.processor.entities.converter.AnalyticsPairDBConverter;
import platform.mobile.clickstream.db.processor.entities.converter.AnalyticsPropertiesDBConverter;

/**
 * Extends ClickstreamPerfmonDao and overrides its query and update methods with hand-built Room
 * statements. trimToLimits, clearAllTimings and removeTimingEvents take their logic from the
 * superclass and only add the e/B/i bracket around it.
 */
public final class ClickstreamPerfmonDao_Impl extends ClickstreamPerfmonDao {
   /**
    * Shared by every method: each query passes it to DBUtil.b, each write calls e, B and i on it,
    * and the list updates get their statement from its f method with the SQL they build.
    */
   private final RoomDatabase database;

   /**
    * Maps a PerfmonNetworkDataDBEntity onto the 35 columns of sba_perfmon_network, in the column
    * order fixed by its SQL string.
    */
   private final EntityInsertionAdapter networkInsertAdapter;

   /**
    * Used by insertTimingEvent to write one TimingEventDBEntity into the six columns of
    * sba_perfmon_timing_events.
    */
   private final EntityInsertionAdapter timingEventInsertAdapter;

   /**
    * Used by insertTimingPoint to write the 18 columns of sba_perfmon_timing_points, including
    * timing_event_id, which ties a point to its event row.
    */
   private final EntityInsertionAdapter timingPointInsertAdapter;

   /**
    * Reusable statement with no parameters that sets is_sending to 0 on every row of
    * sba_perfmon_network; deleteAllTimingEvents runs it.
    */
   private final SharedSQLiteStatement clearNetworkSendingStatement;

   /**
    * Counterpart of the statement above for sba_perfmon_timing_events; deleteAllTimingPoints runs
    * it.
    */
   private final SharedSQLiteStatement clearTimingEventSendingStatement;

   /**
    * Only builds the three insert adapters and the two shared statements around the given
    * database; no SQL runs here.
    */
   public ClickstreamPerfmonDao_Impl(final RoomDatabase database) {
      super();
      this.database = database;
      // Anonymous subclass that supplies the insert SQL through e and the per-entity binding
      // through i. These two overrides alone decide what reaches the table.
      this.networkInsertAdapter = new EntityInsertionAdapter<PerfmonNetworkDataDBEntity>(database) {
         @Override
         protected String e() {
            // nullif(?, 0) turns a bound ownId of 0 into NULL for _id, and any other id is
            // inserted as given. OR ABORT makes a constraint conflict fail the statement rather
            // than replace or skip the row.
            return "INSERT OR ABORT INTO `sba_perfmon_network` (`_id`,`meta_id`,`profile_id`,`is_sending`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`wifi_name`,`client`,`path`,`host`,`request_type`,`response_code`,`start`,`end`,`vpn`,`internet`,`foreground`,`exception`,`message`,`comment`,`request_size`,`request_time`,`response_size`,`response_time`,`duration`,`connection_time`,`response_headers`,`queries`,`ram_free`,`disk_free`,`cpu_used`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void i(SupportSQLiteStatement statement, PerfmonNetworkDataDBEntity entity) {
            statement.bindLong(1, entity.getOwnId());
            statement.bindLong(2, entity.getMetaId());
            statement.bindLong(3, entity.getProfileId());
            // Booleans are stored as 1 or 0, and the loaders read any nonzero value back as true.
            statement.bindLong(4, (long)(entity.isSending() ? 1 : 0));
            // Nullable text columns bind SQL NULL when the getter returns null; the same pattern
            // repeats for each optional string through wifi_name at position 11.
            if (entity.getGeoLatitude() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getGeoLatitude());
            }

            if (entity.getGeoLongitude() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getGeoLongitude());
            }

            if (entity.getCellularProvider() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getCellularProvider());
            }

            if (entity.getBatteryLevel() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getBatteryLevel());
            }

            if (entity.getConnectionType() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getConnectionType());
            }

            if (entity.getInternalIp() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getInternalIp());
            }

            if (entity.getWifiName() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getWifiName());
            }

            // Positions 12 to 18 and 22 to 24 are bound with bindString and no null check, unlike
            // the optional text columns before them.
            statement.bindString(12, entity.getClient());
            statement.bindString(13, entity.getPath());
            statement.bindString(14, entity.getHost());
            statement.bindString(15, entity.getRequestType());
            statement.bindString(16, entity.getResponseCode());
            statement.bindString(17, entity.getStart());
            statement.bindString(18, entity.getEnd());
            statement.bindLong(19, (long)(entity.isVpn() ? 1 : 0));
            statement.bindLong(20, (long)(entity.isInternet() ? 1 : 0));
            statement.bindLong(21, (long)(entity.isForeground() ? 1 : 0));
            statement.bindString(22, entity.getException());
            statement.bindString(23, entity.getMessage());
            statement.bindString(24, entity.getComment());
            // The request measurements from request_size through connection_time are nullable Long
            // values: a null getter result binds NULL, otherwise the value is unboxed into
            // bindLong.
            if (entity.getRequestSize() == null) {
               statement.bindNull(25);
            } else {
               statement.bindLong(25, entity.getRequestSize());
            }

            if (entity.getRequestTime() == null) {
               statement.bindNull(26);
            } else {
               statement.bindLong(26, entity.getRequestTime());
            }

            if (entity.getResponseSize() == null) {
               statement.bindNull(27);
            } else {
               statement.bindLong(27, entity.getResponseSize());
            }

            if (entity.getResponseTime() == null) {
               statement.bindNull(28);
            } else {
               statement.bindLong(28, entity.getResponseTime());
            }

            if (entity.getDuration() == null) {
               statement.bindNull(29);
            } else {
               statement.bindLong(29, entity.getDuration());
            }

            if (entity.getConnectionTime() == null) {
               statement.bindNull(30);
            } else {
               statement.bindLong(30, entity.getConnectionTime());
            }

            // Header and query pair lists are stored as the string that AnalyticsPairDBConverter
            // returns. If that string is null the column gets NULL, and the loaders feed the
            // stored string back through deserialize.
            String json = AnalyticsPairDBConverter.instance.serialize(entity.getResponseHeaders());
            if (json == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, json);
            }

            json = AnalyticsPairDBConverter.instance.serialize(entity.getQueries());
            if (json == null) {
               statement.bindNull(32);
            } else {
               statement.bindString(32, json);
            }

            // The device readings at positions 33 to 35 follow the same null-or-long pattern as
            // the request measurements.
            if (entity.getRamFree() == null) {
               statement.bindNull(33);
            } else {
               statement.bindLong(33, entity.getRamFree());
            }

            if (entity.getDiskFree() == null) {
               statement.bindNull(34);
            } else {
               statement.bindLong(34, entity.getDiskFree());
            }

            if (entity.getCpuUsed() == null) {
               statement.bindNull(35);
            } else {
               statement.bindLong(35, entity.getCpuUsed());
            }

         }
      };
      this.timingEventInsertAdapter = new EntityInsertionAdapter<TimingEventDBEntity>(database) {
         @Override
         protected String e() {
            // Uses the same nullif rule for _id as the network insert. event_action at position 5
            // has no null check, while properties_map at 6 holds the
            // AnalyticsPropertiesDBConverter output or NULL.
            return "INSERT OR ABORT INTO `sba_perfmon_timing_events` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_action`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         @Override
         protected void i(SupportSQLiteStatement statement, TimingEventDBEntity entity) {
            statement.bindLong(1, entity.getOwnId());
            statement.bindLong(2, entity.getMetaId());
            statement.bindLong(3, entity.getProfileId());
            statement.bindLong(4, (long)(entity.isSending() ? 1 : 0));
            statement.bindString(5, entity.getEventAction());
            String json = AnalyticsPropertiesDBConverter.instance.serialize(entity.getProperties());
            if (json == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, json);
            }

         }
      };
      this.timingPointInsertAdapter = new EntityInsertionAdapter<TimingPointDBEntity>(database) {
         @Override
         protected String e() {
            // Uses the same nullif rule for _id. timing_event_id is bound exactly as set on the
            // entity, and any link to an event row depends on that value.
            return "INSERT OR ABORT INTO `sba_perfmon_timing_points` (`_id`,`timing_event_id`,`name`,`time_stamp`,`index`,`vpn`,`internet`,`connection_type`,`cellular_provider`,`foreground`,`internal_ip`,`geo_latitude`,`geo_longitude`,`battery_level`,`free_ram`,`free_hdd`,`fps`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void i(SupportSQLiteStatement statement, TimingPointDBEntity entity) {
            statement.bindLong(1, entity.getOwnId());
            // loadPointsForEvent and deleteTimingPointsForEvents both select on this column.
            statement.bindLong(2, entity.getTimingEventId());
            statement.bindString(3, entity.getPointName());
            statement.bindString(4, entity.getTimeStamp());
            // The int index widens to long for binding, and loadPointsForEvent reads it back with
            // getInt.
            statement.bindLong(5, (long)entity.getIndex());
            statement.bindLong(6, (long)(entity.isVpn() ? 1 : 0));
            statement.bindLong(7, (long)(entity.isInternet() ? 1 : 0));
            if (entity.getConnectionType() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getConnectionType());
            }

            if (entity.getCellularProvider() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getCellularProvider());
            }

            statement.bindLong(10, (long)(entity.isForeground() ? 1 : 0));
            if (entity.getInternalIP() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getInternalIP());
            }

            if (entity.getGeoLatitude() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getGeoLatitude());
            }

            if (entity.getGeoLongitude() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getGeoLongitude());
            }

            if (entity.getBatteryLevel() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getBatteryLevel());
            }

            if (entity.getFreeRam() == null) {
               statement.bindNull(15);
            } else {
               statement.bindLong(15, entity.getFreeRam());
            }

            if (entity.getFreeHdd() == null) {
               statement.bindNull(16);
            } else {
               statement.bindLong(16, entity.getFreeHdd());
            }

            // fps is stored as text, unlike the numeric free_ram and free_hdd, and
            // loadPointsForEvent reads it back with getString.
            if (entity.getFps() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.getFps());
            }

            // Properties use the same converter and NULL fallback as the timing event insert.
            String json = AnalyticsPropertiesDBConverter.instance.serialize(entity.getProperties());
            if (json == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, json);
            }

         }
      };
      this.clearNetworkSendingStatement = new SharedSQLiteStatement(database) {
         @Override
         public String e() {
            // Has no WHERE clause, so it touches every row regardless of meta_id or profile_id.
            return "UPDATE sba_perfmon_network SET is_sending = 0";
         }
      };
      this.clearTimingEventSendingStatement = new SharedSQLiteStatement(database) {
         @Override
         public String e() {
            return "UPDATE sba_perfmon_timing_events SET is_sending = 0";
         }
      };
   }

   /**
    * Runs the inherited trimming logic with its arguments unchanged. B is reached only if
    * super.trimToLimits returns normally, and i runs on every exit through finally. An exception
    * from the superclass still propagates after i.
    */
   @Override
   public void trimToLimits(int currentMetaId, int currentProfileId) {
      this.database.e();

      try {
         super.trimToLimits(currentMetaId, currentProfileId);
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * Reads network rows, not event rows. The inner query picks one (meta_id, profile_id) pair, the
    * one with the highest meta_id, and the outer query returns up to limit rows of that pair whose
    * is_sending is 0. For example, with rows for meta 3 and meta 5 and a limit of 20, only meta 5
    * rows are considered, and the result is empty if all of them are flagged. If two profile_id
    * values share the top meta_id, the SQL does not fix which one wins, and the outer query has no
    * ORDER BY.
    */
   @Override
   public List loadTimingEvents(int limit) {
      RoomSQLiteQuery sql = RoomSQLiteQuery.c("SELECT t1.* FROM sba_perfmon_network t1 JOIN  (SELECT meta_id, profile_id FROM sba_perfmon_network GROUP BY meta_id, profile_id  ORDER BY meta_id DESC LIMIT 1) t2 ON t1.meta_id=t2.meta_id AND t1.profile_id=t2.profile_id WHERE is_sending= 0 LIMIT (?)", 1);
      // The single placeholder is the LIMIT; in SQLite a negative limit means no upper bound.
      sql.bindLong(1, (long)limit);
      this.database.d();
      Cursor cursor = DBUtil.b(this.database, sql, false, null);

      List result;
      try {
         // Each int holds the position of the column named in its CursorUtil.d call, whatever the
         // variable is called, and the constructor call below relies on these pairings.
         int name = CursorUtil.d(cursor, "_id");
         int description = CursorUtil.d(cursor, "meta_id");
         int technology = CursorUtil.d(cursor, "profile_id");
         int signature = CursorUtil.d(cursor, "is_sending");
         int certificate = CursorUtil.d(cursor, "geo_latitude");
         int teamVersion = CursorUtil.d(cursor, "geo_longitude");
         int os = CursorUtil.d(cursor, "cellular_provider");
         int packageName = CursorUtil.d(cursor, "battery_level");
         int sdkVersion = CursorUtil.d(cursor, "connection_type");
         int appKey = CursorUtil.d(cursor, "internal_ip");
         int experience = CursorUtil.d(cursor, "wifi_name");
         int userId = CursorUtil.d(cursor, "client");
         int email = CursorUtil.d(cursor, "path");
         int categoryId = CursorUtil.d(cursor, "host");
         int categoryName = CursorUtil.d(cursor, "request_type");
         int titleEn = CursorUtil.d(cursor, "response_code");
         int titleRu = CursorUtil.d(cursor, "start");
         int content = CursorUtil.d(cursor, "end");
         int tags = CursorUtil.d(cursor, "vpn");
         int html5Url = CursorUtil.d(cursor, "internet");
         int staticUrl = CursorUtil.d(cursor, "foreground");
         int timeStamp = CursorUtil.d(cursor, "exception");
         int properties = CursorUtil.d(cursor, "message");
         int responseHeaders = CursorUtil.d(cursor, "comment");
         int isSeen = CursorUtil.d(cursor, "request_size");
         int requestHeaders = CursorUtil.d(cursor, "request_time");
         int isOrderable = CursorUtil.d(cursor, "response_size");
         int responseBody = CursorUtil.d(cursor, "response_time");
         int lastSeure = CursorUtil.d(cursor, "duration");
         int isSure = CursorUtil.d(cursor, "connection_time");
         int isPinned = CursorUtil.d(cursor, "response_headers");
         int queries = CursorUtil.d(cursor, "queries");
         int ramFree = CursorUtil.d(cursor, "ram_free");
         int diskFree = CursorUtil.d(cursor, "disk_free");
         int cpuUsed = CursorUtil.d(cursor, "cpu_used");
         // Presized to the row count; the list stays empty when the chosen group has no unsent
         // rows.
         result = new ArrayList(cursor.getCount());

         while(true) {
            if (!cursor.moveToNext()) {
               break;
            }

            // response_headers and queries are turned back into pair lists, and a NULL column
            // reaches deserialize as null.
            String json = cursor.isNull(isPinned) ? null : cursor.getString(isPinned);
            List headerPairs = AnalyticsPairDBConverter.instance.deserialize(json);
            json = cursor.isNull(queries) ? null : cursor.getString(queries);
            List queryPairs = AnalyticsPairDBConverter.instance.deserialize(json);
            // The three device readings are kept as boxed Long so that a NULL column becomes null.
            Long ramFreeValue;
            if (cursor.isNull(ramFree)) {
               ramFreeValue = null;
            } else {
               ramFreeValue = cursor.getLong(ramFree);
            }

            Long diskFreeValue;
            if (cursor.isNull(diskFree)) {
               diskFreeValue = null;
            } else {
               diskFreeValue = cursor.getLong(diskFree);
            }

            Long cpuUsedValue;
            if (cursor.isNull(cpuUsed)) {
               cpuUsedValue = null;
            } else {
               cpuUsedValue = cursor.getLong(cpuUsed);
            }

            // Arguments follow the insert binding order. Booleans are read as getInt != 0,
            // optional text and measurements are null-checked, and client through comment are read
            // with plain getString.
            result.add(new PerfmonNetworkDataDBEntity(cursor.getLong(name), cursor.getInt(description), cursor.getInt(technology), cursor.getInt(signature) != 0, cursor.isNull(certificate) ? null : cursor.getString(certificate), cursor.isNull(teamVersion) ? null : cursor.getString(teamVersion), cursor.isNull(os) ? null : cursor.getString(os), cursor.isNull(packageName) ? null : cursor.getString(packageName), cursor.isNull(sdkVersion) ? null : cursor.getString(sdkVersion), cursor.isNull(appKey) ? null : cursor.getString(appKey), cursor.isNull(experience) ? null : cursor.getString(experience), cursor.getString(userId), cursor.getString(email), cursor.getString(categoryId), cursor.getString(categoryName), cursor.getString(titleEn), cursor.getString(titleRu), cursor.getString(content), cursor.getInt(tags) != 0, cursor.getInt(html5Url) != 0, cursor.getInt(staticUrl) != 0, cursor.getString(timeStamp), cursor.getString(properties), cursor.getString(responseHeaders), cursor.isNull(isSeen) ? null : cursor.getLong(isSeen), cursor.isNull(requestHeaders) ? null : cursor.getLong(requestHeaders), cursor.isNull(isOrderable) ? null : cursor.getLong(isOrderable), cursor.isNull(responseBody) ? null : cursor.getLong(responseBody), cursor.isNull(lastSeure) ? null : cursor.getLong(lastSeure), cursor.isNull(isSure) ? null : cursor.getLong(isSure), headerPairs, queryPairs, ramFreeValue, diskFreeValue, cpuUsedValue));
         }
      } finally {
         // Closing the cursor and releasing the query happen even if a column lookup or the entity
         // constructor throws.
         cursor.close();
         sql.release();
      }

      return result;
   }

   /**
    * Reads timing events, not points. It runs the same latest-group query as loadTimingEvents
    * against sba_perfmon_timing_events and returns up to limit unsent TimingEventDBEntity rows of
    * the (meta_id, profile_id) pair with the highest meta_id.
    */
   @Override
   public List loadTimingPoints(int limit) {
      // The group is chosen from sba_perfmon_timing_events alone, independent of which group
      // loadTimingEvents picks in the network table.
      RoomSQLiteQuery sql = RoomSQLiteQuery.c("SELECT t1.* FROM sba_perfmon_timing_events t1 JOIN  (SELECT meta_id, profile_id FROM sba_perfmon_timing_events GROUP BY meta_id, profile_id  ORDER BY meta_id DESC LIMIT 1) t2 ON t1.meta_id=t2.meta_id AND t1.profile_id=t2.profile_id WHERE is_sending= 0 LIMIT (?)", 1);
      sql.bindLong(1, (long)limit);
      this.database.d();
      Cursor cursor = DBUtil.b(this.database, sql, false, null);

      List result;
      try {
         int name = CursorUtil.d(cursor, "_id");
         int description = CursorUtil.d(cursor, "meta_id");
         int profileIdColumn = CursorUtil.d(cursor, "profile_id");
         int sendingColumn = CursorUtil.d(cursor, "is_sending");
         int eventActionColumn = CursorUtil.d(cursor, "event_action");
         int propertiesColumn = CursorUtil.d(cursor, "properties_map");
         result = new ArrayList(cursor.getCount());

         while(true) {
            if (!cursor.moveToNext()) {
               break;
            }

            long ownId = cursor.getLong(name);
            int metaId = cursor.getInt(description);
            int profileId = cursor.getInt(profileIdColumn);
            boolean sending;
            // Any nonzero stored flag maps to true.
            if (cursor.getInt(sendingColumn) != 0) {
               sending = true;
            } else {
               sending = false;
            }

            String eventAction = cursor.getString(eventActionColumn);
            String propertiesJson = cursor.isNull(propertiesColumn) ? null : cursor.getString(propertiesColumn);
            // properties_map goes back through the same converter that produced it on insert, and
            // a NULL column reaches deserialize as null.
            Map propertiesMap = AnalyticsPropertiesDBConverter.instance.deserialize(propertiesJson);
            result.add(new TimingEventDBEntity(ownId, metaId, profileId, sending, eventAction, propertiesMap));
         }
      } finally {
         cursor.close();
         sql.release();
      }

      return result;
   }

   /**
    * Returns network rows of one given meta_id and profile_id whose is_sending is 0, highest _id
    * first, capped at limit and skipping any _id in ignoredPointIds. The NOT IN placeholder text
    * depends on the list size, so the SQL changes with each call's list length.
    */
   @Override
   public List loadTimingEventsPage(List ignoredPointIds, int metaId, int profileId, int limit) {
      StringBuilder builder = StringUtil.b();
      builder.append("SELECT * FROM sba_perfmon_network WHERE _id NOT IN (");
      int size = ignoredPointIds.size();
      StringUtil.a(builder, size);
      builder.append(") AND meta_id = (");
      builder.append("?");
      builder.append(") AND profile_id = (");
      builder.append("?");
      builder.append(") AND is_sending = 0 ORDER BY _id DESC LIMIT (");
      builder.append("?");
      builder.append(")");
      // The ignored ids come first, then meta_id, profile_id and limit. With two ignored ids
      // argCount is 5: the ids take positions 1 and 2, meta_id takes 3 (argCount - 2), profile_id
      // takes 4 and limit takes 5.
      int argCount = size + 3;
      RoomSQLiteQuery sql = RoomSQLiteQuery.c(builder.toString(), argCount);
      int argIndex = 1;

      Long ignoredId;
      // Each element is unboxed for bindLong, so a null element throws NullPointerException before
      // any query runs.
      for(Iterator iterator = ignoredPointIds.iterator(); iterator.hasNext(); argIndex += 1) {
         ignoredId = (Long)iterator.next();
         sql.bindLong(argIndex, ignoredId);
      }

      sql.bindLong(argCount - 2, (long)metaId);
      sql.bindLong(argCount - 1, (long)profileId);
      sql.bindLong(argCount, (long)limit);
      this.database.d();
      Cursor cursor = DBUtil.b(this.database, sql, false, null);

      List result;
      try {
         // Column positions are looked up by name again here. The variable names differ from
         // loadTimingEvents, but each one is paired with the column in its own string.
         int name = CursorUtil.d(cursor, "_id");
         int metaIdColumn = CursorUtil.d(cursor, "meta_id");
         int profileIdColumn = CursorUtil.d(cursor, "profile_id");
         int sendingColumn = CursorUtil.d(cursor, "is_sending");
         int description = CursorUtil.d(cursor, "geo_latitude");
         int technology = CursorUtil.d(cursor, "geo_longitude");
         int signature = CursorUtil.d(cursor, "cellular_provider");
         int certificate = CursorUtil.d(cursor, "battery_level");
         int teamVersion = CursorUtil.d(cursor, "connection_type");
         int os = CursorUtil.d(cursor, "internal_ip");
         int packageName = CursorUtil.d(cursor, "wifi_name");
         int sdkVersion = CursorUtil.d(cursor, "client");
         int appKey = CursorUtil.d(cursor, "path");
         int experience = CursorUtil.d(cursor, "host");
         int userId = CursorUtil.d(cursor, "request_type");
         int email = CursorUtil.d(cursor, "response_code");
         int categoryId = CursorUtil.d(cursor, "start");
         int categoryName = CursorUtil.d(cursor, "end");
         int tags = CursorUtil.d(cursor, "vpn");
         int html5Url = CursorUtil.d(cursor, "internet");
         int staticUrl = CursorUtil.d(cursor, "foreground");
         int timeStamp = CursorUtil.d(cursor, "exception");
         int properties = CursorUtil.d(cursor, "message");
         int responseHeaders = CursorUtil.d(cursor, "comment");
         int isSeen = CursorUtil.d(cursor, "request_size");
         int requestHeaders = CursorUtil.d(cursor, "request_time");
         int isOrderable = CursorUtil.d(cursor, "response_size");
         int responseBody = CursorUtil.d(cursor, "response_time");
         int lastSeure = CursorUtil.d(cursor, "duration");
         int isSure = CursorUtil.d(cursor, "connection_time");
         int isPinned = CursorUtil.d(cursor, "response_headers");
         int queries = CursorUtil.d(cursor, "queries");
         int ramFree = CursorUtil.d(cursor, "ram_free");
         int diskFree = CursorUtil.d(cursor, "disk_free");
         int cpuUsed = CursorUtil.d(cursor, "cpu_used");
         result = new ArrayList(cursor.getCount());

         while(true) {
            if (!cursor.moveToNext()) {
               break;
            }

            String json = cursor.isNull(isPinned) ? null : cursor.getString(isPinned);
            List headerPairs = AnalyticsPairDBConverter.instance.deserialize(json);
            json = cursor.isNull(queries) ? null : cursor.getString(queries);
            List queryPairs = AnalyticsPairDBConverter.instance.deserialize(json);
            Long ramFreeValue;
            if (cursor.isNull(ramFree)) {
               ramFreeValue = null;
            } else {
               ramFreeValue = cursor.getLong(ramFree);
            }

            Long diskFreeValue;
            if (cursor.isNull(diskFree)) {
               diskFreeValue = null;
            } else {
               diskFreeValue = cursor.getLong(diskFree);
            }

            Long cpuUsedValue;
            if (cursor.isNull(cpuUsed)) {
               cpuUsedValue = null;
            } else {
               cpuUsedValue = cursor.getLong(cpuUsed);
            }

            // Built in the same argument order as in loadTimingEvents, so both loaders yield the
            // same entity for the same row.
            result.add(new PerfmonNetworkDataDBEntity(cursor.getLong(name), cursor.getInt(metaIdColumn), cursor.getInt(profileIdColumn), cursor.getInt(sendingColumn) != 0, cursor.isNull(description) ? null : cursor.getString(description), cursor.isNull(technology) ? null : cursor.getString(technology), cursor.isNull(signature) ? null : cursor.getString(signature), cursor.isNull(certificate) ? null : cursor.getString(certificate), cursor.isNull(teamVersion) ? null : cursor.getString(teamVersion), cursor.isNull(os) ? null : cursor.getString(os), cursor.isNull(packageName) ? null : cursor.getString(packageName), cursor.getString(sdkVersion), cursor.getString(appKey), cursor.getString(experience), cursor.getString(userId), cursor.getString(email), cursor.getString(categoryId), cursor.getString(categoryName), cursor.getInt(tags) != 0, cursor.getInt(html5Url) != 0, cursor.getInt(staticUrl) != 0, cursor.getString(timeStamp), cursor.getString(properties), cursor.getString(responseHeaders), cursor.isNull(isSeen) ? null : cursor.getLong(isSeen), cursor.isNull(requestHeaders) ? null : cursor.getLong(requestHeaders), cursor.isNull(isOrderable) ? null : cursor.getLong(isOrderable), cursor.isNull(responseBody) ? null : cursor.getLong(responseBody), cursor.isNull(lastSeure) ? null : cursor.getLong(lastSeure), cursor.isNull(isSure) ? null : cursor.getLong(isSure), headerPairs, queryPairs, ramFreeValue, diskFreeValue, cpuUsedValue));
         }
      } finally {
         cursor.close();
         sql.release();
      }

      return result;
   }

   /**
    * Counts every row of sba_perfmon_network, whether sent or not and across all meta_id and
    * profile_id values.
    */
   @Override
   public int countTimingEvents() {
      RoomSQLiteQuery sql = RoomSQLiteQuery.c("SELECT COUNT(*) FROM sba_perfmon_network", 0);
      this.database.d();
      Cursor cursor = DBUtil.b(this.database, sql, false, null);

      int count;
      try {
         // COUNT(*) yields one row even for an empty table, which gives 0 here; the later fallback
         // to 0 applies only when the cursor has no first row at all.
         if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
            return count;
         }

         count = 0;
      } finally {
         cursor.close();
         sql.release();
      }

      return count;
   }

   /**
    * Returns up to limit _id values of sba_perfmon_network in ascending order, regardless of
    * is_sending. With ids 4, 7 and 9 and a limit of 2, the result is [4, 7].
    */
   @Override
   public List loadOldestTimingEvents(int limit) {
      RoomSQLiteQuery sql = RoomSQLiteQuery.c("SELECT _id FROM sba_perfmon_network ORDER BY _id ASC LIMIT ?", 1);
      sql.bindLong(1, (long)limit);
      this.database.d();
      Cursor cursor = DBUtil.b(this.database, sql, false, null);

      List result;
      try {
         ArrayList<Long> ids = new ArrayList(cursor.getCount());

         while(true) {
            if (!cursor.moveToNext()) {
               break;
            }

            // The id is read by position 0 because the SELECT names only that column.
            ids.add(cursor.getLong(0));
         }

         result = ids;
      } finally {
         cursor.close();
         sql.release();
      }

      return result;
   }

   /**
    * Same as loadOldestTimingEvents but over sba_perfmon_timing_events: the lowest ids first, up
    * to limit, with no is_sending filter.
    */
   @Override
   public List loadOldestTimingPoints(int limit) {
      RoomSQLiteQuery sql = RoomSQLiteQuery.c("SELECT _id FROM sba_perfmon_timing_events ORDER BY _id ASC LIMIT ?", 1);
      sql.bindLong(1, (long)limit);
      this.database.d();
      Cursor cursor = DBUtil.b(this.database, sql, false, null);

      List result;
      try {
         ArrayList<Long> ids = new ArrayList(cursor.getCount());

         while(true) {
            if (!cursor.moveToNext()) {
               break;
            }

            ids.add(cursor.getLong(0));
         }

         result = ids;
      } finally {
         cursor.close();
         sql.release();
      }

      return result;
   }

   /**
    * Runs the same paged query as loadTimingEventsPage over sba_perfmon_timing_events and returns
    * TimingEventDBEntity rows. The parameter layout of ignored ids, then meta_id, profile_id and
    * limit, is identical, as is the null-element rule for ignoredPointIds.
    */
   @Override
   public List loadTimingPointsPage(List ignoredPointIds, int metaId, int profileId, int limit) {
      StringBuilder builder = StringUtil.b();
      builder.append("SELECT * FROM sba_perfmon_timing_events WHERE _id NOT IN (");
      int size = ignoredPointIds.size();
      StringUtil.a(builder, size);
      builder.append(") AND meta_id = (");
      builder.append("?");
      builder.append(") AND profile_id = (");
      builder.append("?");
      builder.append(") AND is_sending = 0 ORDER BY _id DESC LIMIT (");
      builder.append("?");
      builder.append(")");
      int argCount = size + 3;
      RoomSQLiteQuery sql = RoomSQLiteQuery.c(builder.toString(), argCount);
      int argIndex = 1;

      Long ignoredId;
      for(Iterator iterator = ignoredPointIds.iterator(); iterator.hasNext(); argIndex += 1) {
         ignoredId = (Long)iterator.next();
         sql.bindLong(argIndex, ignoredId);
      }

      sql.bindLong(argCount - 2, (long)metaId);
      sql.bindLong(argCount - 1, (long)profileId);
      sql.bindLong(argCount, (long)limit);
      this.database.d();
      Cursor cursor = DBUtil.b(this.database, sql, false, null);

      List<TimingEventDBEntity> result;
      try {
         int idColumn = CursorUtil.d(cursor, "_id");
         int metaIdColumn = CursorUtil.d(cursor, "meta_id");
         int profileIdColumn = CursorUtil.d(cursor, "profile_id");
         int sendingColumn = CursorUtil.d(cursor, "is_sending");
         int description = CursorUtil.d(cursor, "event_action");
         int technology = CursorUtil.d(cursor, "properties_map");
         result = new ArrayList(cursor.getCount());

         while(true) {
            if (!cursor.moveToNext()) {
               break;
            }

            long ownId = cursor.getLong(idColumn);
            // rowMetaId and rowProfileId are the stored values, kept apart from the metaId and
            // profileId filter arguments; the WHERE clause makes them equal here.
            int rowMetaId = cursor.getInt(metaIdColumn);
            int rowProfileId = cursor.getInt(profileIdColumn);
            boolean sending;
            if (cursor.getInt(sendingColumn) != 0) {
               sending = true;
            } else {
               sending = false;
            }

            String eventAction = cursor.getString(description);
            String propertiesJson = cursor.isNull(technology) ? null : cursor.getString(technology);
            Map propertiesMap = AnalyticsPropertiesDBConverter.instance.deserialize(propertiesJson);
            result.add(new TimingEventDBEntity(ownId, rowMetaId, rowProfileId, sending, eventAction, propertiesMap));
         }
      } finally {
         cursor.close();
         sql.release();
      }

      return result;
   }

   /**
    * Counts every row of sba_perfmon_timing_events, whatever its flag or group.
    */
   @Override
   public int countTimingPoints() {
      RoomSQLiteQuery sql = RoomSQLiteQuery.c("SELECT COUNT(*) FROM sba_perfmon_timing_events", 0);
      this.database.d();
      Cursor cursor = DBUtil.b(this.database, sql, false, null);

      int count;
      try {
         if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
            return count;
         }

         count = 0;
      } finally {
         cursor.close();
         sql.release();
      }

      return count;
   }

   /**
    * Returns every sba_perfmon_timing_points row for one timing_event_id, with no limit and no
    * ORDER BY. An id with no points yields an empty list.
    */
   @Override
   public List loadPointsForEvent(long timingEventId) {
      RoomSQLiteQuery sql = RoomSQLiteQuery.c("SELECT * FROM sba_perfmon_timing_points WHERE timing_event_id = (?)", 1);
      sql.bindLong(1, timingEventId);
      this.database.d();
      Cursor cursor = DBUtil.b(this.database, sql, false, null);

      List<TimingPointDBEntity> result;
      try {
         int name = CursorUtil.d(cursor, "_id");
         int description = CursorUtil.d(cursor, "timing_event_id");
         int technology = CursorUtil.d(cursor, "name");
         int signature = CursorUtil.d(cursor, "time_stamp");
         int certificate = CursorUtil.d(cursor, "index");
         int teamVersion = CursorUtil.d(cursor, "vpn");
         int os = CursorUtil.d(cursor, "internet");
         int packageName = CursorUtil.d(cursor, "connection_type");
         int sdkVersion = CursorUtil.d(cursor, "cellular_provider");
         int appKey = CursorUtil.d(cursor, "foreground");
         int experience = CursorUtil.d(cursor, "internal_ip");
         int userId = CursorUtil.d(cursor, "geo_latitude");
         int email = CursorUtil.d(cursor, "geo_longitude");
         int categoryId = CursorUtil.d(cursor, "battery_level");
         int categoryName = CursorUtil.d(cursor, "free_ram");
         int titleEn = CursorUtil.d(cursor, "free_hdd");
         int titleRu = CursorUtil.d(cursor, "fps");
         int content = CursorUtil.d(cursor, "properties_map");
         result = new ArrayList(cursor.getCount());

         while(true) {
            if (!cursor.moveToNext()) {
               break;
            }

            // Each value is read into a named local before the 18-argument constructor call, in
            // the same order as the columns are bound on insert.
            long ownId = cursor.getLong(name);
            long eventId = cursor.getLong(description);
            String pointName = cursor.getString(technology);
            String timeStamp = cursor.getString(signature);
            int index = cursor.getInt(certificate);
            boolean vpn = cursor.getInt(teamVersion) != 0;
            boolean internet = cursor.getInt(os) != 0;
            String connectionType = cursor.isNull(packageName) ? null : cursor.getString(packageName);
            String cellularProvider = cursor.isNull(sdkVersion) ? null : cursor.getString(sdkVersion);
            boolean foreground = cursor.getInt(appKey) != 0;
            String internalIp = cursor.isNull(experience) ? null : cursor.getString(experience);
            String geoLatitude = cursor.isNull(userId) ? null : cursor.getString(userId);
            String geoLongitude = cursor.isNull(email) ? null : cursor.getString(email);
            String batteryLevel = cursor.isNull(categoryId) ? null : cursor.getString(categoryId);
            // free_ram and free_hdd come back as boxed Long, so a NULL column stays null.
            Long freeRam = cursor.isNull(categoryName) ? null : cursor.getLong(categoryName);
            Long freeHdd = cursor.isNull(titleEn) ? null : cursor.getLong(titleEn);
            String fps = cursor.isNull(titleRu) ? null : cursor.getString(titleRu);
            String propertiesJson = cursor.isNull(content) ? null : cursor.getString(content);
            Map propertiesMap = AnalyticsPropertiesDBConverter.instance.deserialize(propertiesJson);
            result.add(new TimingPointDBEntity(ownId, eventId, pointName, timeStamp, index, vpn, internet, connectionType, cellularProvider, foreground, internalIp, geoLatitude, geoLongitude, batteryLevel, freeRam, freeHdd, fps, propertiesMap));
         }
      } finally {
         cursor.close();
         sql.release();
      }

      return result;
   }

   /**
    * Writes one event through timingEventInsertAdapter and returns the value of its k call. The
    * call and B sit inside try, so i still runs if the insert throws, for example on an OR ABORT
    * conflict, and the exception then propagates.
    */
   @Override
   public long insertTimingEvent(TimingEventDBEntity event) {
      this.database.d();
      this.database.e();

      long id;
      try {
         id = this.timingEventInsertAdapter.k(event);
         this.database.B();
      } finally {
         this.database.i();
      }

      return id;
   }

   /**
    * Has the same shape as insertTimingEvent but uses timingPointInsertAdapter; the point's
    * timing_event_id is stored exactly as set on the entity.
    */
   @Override
   public long insertTimingPoint(TimingPointDBEntity point) {
      this.database.d();
      this.database.e();

      long id;
      try {
         id = this.timingPointInsertAdapter.k(point);
         this.database.B();
      } finally {
         this.database.i();
      }

      return id;
   }

   /**
    * Wraps the inherited clearAllTimings in the e/B/i bracket. B runs only after a normal return,
    * and i runs in every case.
    */
   @Override
   public void clearAllTimings() {
      this.database.e();

      try {
         super.clearAllTimings();
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * No rows are removed: the shared statement sets is_sending to 0 on every sba_perfmon_network
    * row, which makes all of them eligible again for the network loaders.
    */
   @Override
   public void deleteAllTimingEvents() {
      this.database.d();
      // The statement comes from clearNetworkSendingStatement.b and goes back through h in the
      // outer finally, so h runs even if e, the update or B throws.
      SupportSQLiteStatement statement = this.clearNetworkSendingStatement.b();

      try {
         this.database.e();

         try {
            // The affected-row count that executeUpdateDelete returns is discarded.
            statement.executeUpdateDelete();
            this.database.B();
         } finally {
            this.database.i();
         }
      } finally {
         this.clearNetworkSendingStatement.h(statement);
      }

   }

   /**
    * Sets is_sending to 0 on every sba_perfmon_timing_events row and is structured exactly like
    * deleteAllTimingEvents, using the other shared statement.
    */
   @Override
   public void deleteAllTimingPoints() {
      this.database.d();
      SupportSQLiteStatement statement = this.clearTimingEventSendingStatement.b();

      try {
         this.database.e();

         try {
            statement.executeUpdateDelete();
            this.database.B();
         } finally {
            this.database.i();
         }
      } finally {
         this.clearTimingEventSendingStatement.h(statement);
      }

   }

   /**
    * Sets is_sending to 0 for the listed ids in sba_perfmon_network, so loadTimingEvents and
    * loadTimingEventsPage can return those rows again; nothing is deleted, and ids that are absent
    * simply match no row.
    */
   @Override
   public void deleteTimingPointList(List requestsId) {
      this.database.d();
      StringBuilder builder = StringUtil.b();
      builder.append("UPDATE sba_perfmon_network SET is_sending = 0 WHERE _id IN (");
      // One placeholder per id: with ids [10, 11, 12], the loop below binds 10, 11 and 12 at
      // positions 1 to 3.
      StringUtil.a(builder, requestsId.size());
      builder.append(")");
      // The statement is obtained per call from the built SQL because its placeholder count varies
      // with the list size, so it cannot be one of the fixed shared statements.
      SupportSQLiteStatement statement = this.database.f(builder.toString());
      int argIndex = 1;

      // A null element fails at unboxing before the update runs.
      for(Iterator iterator = requestsId.iterator(); iterator.hasNext(); argIndex += 1) {
         Long id = (Long)iterator.next();
         statement.bindLong(argIndex, id);
      }

      // The ids are bound before e is called, so only executeUpdateDelete and B sit inside the
      // bracket.
      this.database.e();

      try {
         statement.executeUpdateDelete();
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * Sets is_sending to 1 for the listed network ids, which hides them from both network loaders
    * until deleteTimingPointList or deleteAllTimingEvents sets the flag back to 0.
    */
   @Override
   public void deleteTimingEventList(List trackingIds) {
      this.database.d();
      StringBuilder builder = StringUtil.b();
      builder.append("UPDATE sba_perfmon_network SET is_sending = 1 WHERE _id IN (");
      StringUtil.a(builder, trackingIds.size());
      builder.append(")");
      SupportSQLiteStatement statement = this.database.f(builder.toString());
      int argIndex = 1;

      for(Iterator iterator = trackingIds.iterator(); iterator.hasNext(); argIndex += 1) {
         Long id = (Long)iterator.next();
         statement.bindLong(argIndex, id);
      }

      this.database.e();

      try {
         statement.executeUpdateDelete();
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * Sets is_sending back to 0 for the listed sba_perfmon_timing_events ids, making them eligible
    * again for loadTimingPoints and loadTimingPointsPage.
    */
   @Override
   public void updateTimingEvents(List trackingIds) {
      this.database.d();
      StringBuilder builder = StringUtil.b();
      builder.append("UPDATE sba_perfmon_timing_events SET is_sending = 0 WHERE _id IN (");
      StringUtil.a(builder, trackingIds.size());
      builder.append(")");
      SupportSQLiteStatement statement = this.database.f(builder.toString());
      int argIndex = 1;

      for(Iterator iterator = trackingIds.iterator(); iterator.hasNext(); argIndex += 1) {
         Long id = (Long)iterator.next();
         statement.bindLong(argIndex, id);
      }

      this.database.e();

      try {
         statement.executeUpdateDelete();
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * Sets is_sending to 1 for the listed timing event ids, which keeps them out of the two event
    * loaders until updateTimingEvents or deleteAllTimingPoints clears the flag.
    */
   @Override
   public void markTimingPointsSent(List timingIds) {
      this.database.d();
      StringBuilder builder = StringUtil.b();
      builder.append("UPDATE sba_perfmon_timing_events SET is_sending = 1 WHERE _id IN (");
      StringUtil.a(builder, timingIds.size());
      builder.append(")");
      SupportSQLiteStatement statement = this.database.f(builder.toString());
      int argIndex = 1;

      for(Iterator iterator = timingIds.iterator(); iterator.hasNext(); argIndex += 1) {
         Long id = (Long)iterator.next();
         statement.bindLong(argIndex, id);
      }

      this.database.e();

      try {
         statement.executeUpdateDelete();
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * Deletes the listed sba_perfmon_network rows by _id, whatever their is_sending flag.
    */
   @Override
   public void deleteOldTimingEvents(List trackingIds) {
      this.database.d();
      StringBuilder builder = StringUtil.b();
      builder.append("DELETE FROM sba_perfmon_network WHERE _id IN (");
      StringUtil.a(builder, trackingIds.size());
      builder.append(")");
      SupportSQLiteStatement statement = this.database.f(builder.toString());
      int argIndex = 1;

      for(Iterator iterator = trackingIds.iterator(); iterator.hasNext(); argIndex += 1) {
         Long id = (Long)iterator.next();
         statement.bindLong(argIndex, id);
      }

      this.database.e();

      try {
         statement.executeUpdateDelete();
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * Deletes rows from sba_perfmon_timing_events by _id. This statement does not touch their
    * points in sba_perfmon_timing_points; deleteTimingPointsForEvents removes those by event id.
    */
   @Override
   protected void deleteTimingPointsByIds(List trackingIds) {
      this.database.d();
      StringBuilder builder = StringUtil.b();
      builder.append("DELETE FROM sba_perfmon_timing_events WHERE _id IN (");
      StringUtil.a(builder, trackingIds.size());
      builder.append(")");
      SupportSQLiteStatement statement = this.database.f(builder.toString());
      int argIndex = 1;

      for(Iterator iterator = trackingIds.iterator(); iterator.hasNext(); argIndex += 1) {
         Long id = (Long)iterator.next();
         statement.bindLong(argIndex, id);
      }

      this.database.e();

      try {
         statement.executeUpdateDelete();
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * Wraps the inherited removeTimingEvents in the e/B/i bracket: B runs only after a normal
    * return from super, and i runs on every exit.
    */
   @Override
   public void removeTimingEvents(List pointIds) {
      this.database.e();

      try {
         super.removeTimingEvents(pointIds);
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * Deletes every timing point whose timing_event_id is in the list: with eventIds [5, 8], the
    * points of events 5 and 8 are removed and other events keep theirs.
    */
   @Override
   protected void deleteTimingPointsForEvents(List eventIds) {
      this.database.d();
      StringBuilder builder = StringUtil.b();
      builder.append("DELETE FROM sba_perfmon_timing_points WHERE timing_event_id IN (");
      StringUtil.a(builder, eventIds.size());
      builder.append(")");
      SupportSQLiteStatement statement = this.database.f(builder.toString());
      int argIndex = 1;

      for(Iterator iterator = eventIds.iterator(); iterator.hasNext(); argIndex += 1) {
         Long id = (Long)iterator.next();
         statement.bindLong(argIndex, id);
      }

      this.database.e();

      try {
         statement.executeUpdateDelete();
         this.database.B();
      } finally {
         this.database.i();
      }

   }

   /**
    * Returns the shared immutable empty list from Collections, so adding to it throws
    * UnsupportedOperationException.
    */
   public static List emptyList() {
      return Collections.emptyList();
   }
}
