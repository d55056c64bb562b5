/*
 * Reads and writes analytics event rows in `sba_data` for the abstract ClickstreamEventDao, all on
 * one RoomDatabase shared by every method. The constructor builds an insertion adapter and three
 * reusable statements. The list-based updates and deletes build their SQL on each call, with one
 * placeholder per id. Each write runs between beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception rolls that write back. Both loaders return only rows with
 * is_sending = 0, so the flag set by the update methods decides which events a later load can see.
 */
package platform.mobile.clickstream.db.processor.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import java.util.List;
import java.util.Map;

import platform.mobile.clickstream.db.processor.entities.EventDataDBEntity;
import platform.mobile.clickstream.db.processor.entities.converter.AnalyticsPropertiesDBConverter;

public final class ClickstreamEventDao_Impl extends ClickstreamEventDao {
  /**
   * The database that every statement and query here runs against; the transactions opened by this
   * class are also opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insertEvent call; it takes its SQL from
   * createQuery and fills the placeholders through bind.
   */
  private final EntityInsertionAdapter<EventDataDBEntity> __insertionAdapterOfEventDataDBEntity;

  /**
   * Cached statement for deleteAllEvents; it is acquired and released around each call, so the
   * compiled SQL is reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSending;

  /**
   * Cached statement for deleteEventsBefore, with one placeholder for the cutoff timestamp.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  /**
   * Cached statement for deleteOldestEvents, with one placeholder for how many rows to remove.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

  public ClickstreamEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventDataDBEntity = new EntityInsertionAdapter<EventDataDBEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an own id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT
        // id; any other id is stored as given. OR ABORT makes a conflict, such as a duplicate _id,
        // fail the statement with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `sba_data` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_category`,`event_action`,`event_type`,`value`,`time_stamp`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`wifi_name`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final EventDataDBEntity entity) {
        // Placeholders 1 to 17 follow the column list in createQuery; reordering either side would
        // store values in the wrong columns without any error.
        statement.bindLong(1, entity.getOwnId());
        statement.bindLong(2, entity.getMetaId());
        statement.bindLong(3, entity.getProfileId());
        // The boolean is stored as 1 or 0, which matches the nonzero test used when rows are read
        // back.
        final int _tmp = entity.isSending() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // Nullable text fields are bound as SQL NULL when absent, because Android's bindString
        // rejects null. The event action (6) and the timestamp (9) are bound directly, so they
        // must be non-null.
        if (entity.getEventCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEventCategory());
        }
        statement.bindString(6, entity.getEventAction());
        if (entity.getEventType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEventType());
        }
        if (entity.getValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getValue());
        }
        statement.bindString(9, entity.getTimeStamp());
        if (entity.getGeoLatitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGeoLatitude());
        }
        if (entity.getGeoLongitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getGeoLongitude());
        }
        if (entity.getCellularProvider() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCellularProvider());
        }
        if (entity.getBatteryLevel() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBatteryLevel());
        }
        if (entity.getConnectionType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getConnectionType());
        }
        if (entity.getInternalIP() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getInternalIP());
        }
        if (entity.getWifiName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getWifiName());
        }
        // The shared converter turns the properties map into a string, and a null result is stored
        // as NULL in properties_map.
        final String _tmp_1 = AnalyticsPropertiesDBConverter.INSTANCE.serialize(entity.getPropertiesMap());
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClearSending = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement has no WHERE clause, so it resets the flag on every row; deleteAllEvents
        // uses it, and no rows are removed.
        final String _query = "UPDATE sba_data SET is_sending = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the calendar day is compared, because date() drops the time part. Every event from
        // the cutoff's day is deleted, including ones later than the cutoff time. A time_stamp or
        // cutoff that date() cannot parse gives NULL and matches nothing.
        final String _query = "DELETE FROM sba_data WHERE date(time_stamp) <= date(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery picks the rows with the lowest _id values. For example, ids 4 to 9 with a
        // limit of 2 delete rows 4 and 5. LIMIT 0 deletes nothing, and a negative limit removes
        // every row.
        final String _query = "DELETE FROM sba_data WHERE _id IN (SELECT _id FROM sba_data ORDER BY _id ASC LIMIT ?)";
        return _query;
      }
    };
  }

  /**
   * Returns up to batchSize unsent rows for one meta/profile pair, highest _id first, and skips
   * the ids the caller already holds. The ignoreIds placeholders come first in the SQL, so the
   * three single values are bound after them.
   */
  @Override
  @NonNull
  public List<EventDataDBEntity> loadEventsPage(@NonNull final List<Long> ignoreIds, final int metaId,
      final int profileId, final int batchSize) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sba_data WHERE _id NOT IN (");
    final int _inputSize = ignoreIds.size();
    // One `?` is added per ignored id, so the SQL text changes with the list size and has to be
    // built on each call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND meta_id = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND profile_id = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND is_sending = 0 ORDER BY _id DESC LIMIT (");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: two ignored ids take indexes 1 and 2, then metaId takes 3, profileId 4 and
    // batchSize 5, giving 5 arguments in all.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ignoreIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The index is recomputed from _inputSize rather than carried on from the loop; both give the
    // same position.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, metaId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, batchSize);
    // Room's guard against running this blocking query while a suspending transaction is active on
    // the database.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal;
    // the cursor is read in place and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfOwnId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
      final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
      final int _cursorIndexOfEventAction = CursorUtil.getColumnIndexOrThrow(_cursor, "event_action");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_latitude");
      final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_longitude");
      final int _cursorIndexOfCellularProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "cellular_provider");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
      final int _cursorIndexOfInternalIP = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_ip");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_name");
      final int _cursorIndexOfPropertiesMap = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_map");
      // getCount sizes the list up front to the number of result rows.
      final List<EventDataDBEntity> _result = new ArrayList<EventDataDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpOwnId;
        _tmpOwnId = _cursor.getLong(_cursorIndexOfOwnId);
        final int _tmpMetaId;
        _tmpMetaId = _cursor.getInt(_cursorIndexOfMetaId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final boolean _tmpIsSending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSending);
        // Any nonzero stored value reads as true.
        _tmpIsSending = _tmp != 0;
        final String _tmpEventCategory;
        // Each nullable column is tested with isNull, so SQL NULL becomes Java null.
        if (_cursor.isNull(_cursorIndexOfEventCategory)) {
          _tmpEventCategory = null;
        } else {
          _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
        }
        final String _tmpEventAction;
        // event_action is read without an isNull check because insertEvent always binds it as a
        // string; the same holds for time_stamp below.
        _tmpEventAction = _cursor.getString(_cursorIndexOfEventAction);
        final String _tmpEventType;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpGeoLatitude;
        if (_cursor.isNull(_cursorIndexOfGeoLatitude)) {
          _tmpGeoLatitude = null;
        } else {
          _tmpGeoLatitude = _cursor.getString(_cursorIndexOfGeoLatitude);
        }
        final String _tmpGeoLongitude;
        if (_cursor.isNull(_cursorIndexOfGeoLongitude)) {
          _tmpGeoLongitude = null;
        } else {
          _tmpGeoLongitude = _cursor.getString(_cursorIndexOfGeoLongitude);
        }
        final String _tmpCellularProvider;
        if (_cursor.isNull(_cursorIndexOfCellularProvider)) {
          _tmpCellularProvider = null;
        } else {
          _tmpCellularProvider = _cursor.getString(_cursorIndexOfCellularProvider);
        }
        final String _tmpBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
          _tmpBatteryLevel = null;
        } else {
          _tmpBatteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        }
        final String _tmpConnectionType;
        if (_cursor.isNull(_cursorIndexOfConnectionType)) {
          _tmpConnectionType = null;
        } else {
          _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
        }
        final String _tmpInternalIP;
        if (_cursor.isNull(_cursorIndexOfInternalIP)) {
          _tmpInternalIP = null;
        } else {
          _tmpInternalIP = _cursor.getString(_cursorIndexOfInternalIP);
        }
        final String _tmpWifiName;
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _tmpWifiName = null;
        } else {
          _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPropertiesMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesMap);
        }
        // A NULL properties_map reaches the converter as null, and the converter decides which map
        // that becomes.
        final Map<String, String> _tmpPropertiesMap = AnalyticsPropertiesDBConverter.INSTANCE.deserialize(_tmp_1);
        // The arguments must follow the order of EventDataDBEntity's constructor; swapping two of
        // the many String parameters would still compile but would misplace data.
        _result.add(new EventDataDBEntity(_tmpOwnId,_tmpMetaId,_tmpProfileId,_tmpIsSending,_tmpEventCategory,_tmpEventAction,_tmpEventType,_tmpValue,_tmpTimeStamp,_tmpGeoLatitude,_tmpGeoLongitude,_tmpCellularProvider,_tmpBatteryLevel,_tmpConnectionType,_tmpInternalIP,_tmpWifiName,_tmpPropertiesMap));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery released even when mapping throws; the
      // query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because AnalyticsPropertiesDBConverter is called directly through
   * INSTANCE, so no type converter has to be supplied to this DAO.
   */
  public static List<Class<?>> $getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one row and returns the id SQLite stored, which is the new AUTOINCREMENT value when
   * the entity's own id was 0. A constraint failure throws, and the transaction ends without
   * success, so it rolls back.
   */
  @Override
  public long insertEvent(@NonNull final EventDataDBEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfEventDataDBEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes no rows: it runs the shared statement that sets is_sending to 0 on every row, which
   * makes every event loadable again.
   */
  @Override
  public void deleteAllEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSending.acquire();
    try {
      // The transaction begins inside the outer try, so the statement is released in the outer
      // finally even if beginning or running it throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSending.release(_stmt);
    }
  }

  /**
   * Sets is_sending back to 0 for the given ids only, so both loaders can return those events
   * again. No rows are deleted, and ids that are not in the table are ignored.
   */
  @Override
  public void deleteEventList(@NonNull final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE sba_data SET is_sending = 0 WHERE _id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, idList.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because the placeholder count follows idList.size();
    // for example, 3 ids produce `IN (?,?,?)`.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : idList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets is_sending to 1 for the given ids, which hides them from both loaders until the flag is
   * cleared; the rows stay in the table.
   */
  @Override
  public void deleteEventsByIds(@NonNull final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE sba_data SET is_sending = 1 WHERE _id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, idList.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : idList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Permanently deletes the rows whose _id is in idList; it is the only list-based method here
   * that removes rows.
   */
  @Override
  public void updateEventList(@NonNull final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sba_data WHERE _id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, idList.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : idList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts every row in sba_data, including rows with is_sending = 1.
   */
  @Override
  public int countEvents() {
    final String _sql = "SELECT COUNT(*) FROM sba_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 fallback covers only an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the meta/profile pair with the highest meta_id and returns up to limit of that pair's
   * rows with is_sending = 0. Example: with pairs (1,7), (2,3) and (2,4), meta_id 2 wins, but the
   * query fixes neither which of its two profile ids is chosen nor the order of the returned rows.
   */
  @Override
  @NonNull
  public List<EventDataDBEntity> loadEventsByLimit(final int limit) {
    // The subquery does not filter on is_sending, so the chosen pair may have no unsent rows. The
    // result is then empty even when other pairs do have unsent rows.
    final String _sql = "SELECT t1.* FROM sba_data t1 JOIN  (SELECT meta_id, profile_id FROM sba_data GROUP BY meta_id, profile_id  ORDER BY meta_id DESC LIMIT 1) t2 ON t1.meta_id=t2.meta_id AND t1.profile_id=t2.profile_id WHERE is_sending= 0 LIMIT (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
      final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
      final int _cursorIndexOfEventAction = CursorUtil.getColumnIndexOrThrow(_cursor, "event_action");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_latitude");
      final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_longitude");
      final int _cursorIndexOfCellularProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "cellular_provider");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
      final int _cursorIndexOfInternalIP = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_ip");
      final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_name");
      final int _cursorIndexOfPropertiesMap = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_map");
      // The rows are mapped the same way as in loadEventsPage.
      final List<EventDataDBEntity> _result = new ArrayList<EventDataDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpOwnId;
        _tmpOwnId = _cursor.getLong(_cursorIndexOfOwnId);
        final int _tmpMetaId;
        _tmpMetaId = _cursor.getInt(_cursorIndexOfMetaId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final boolean _tmpIsSending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSending);
        _tmpIsSending = _tmp != 0;
        final String _tmpEventCategory;
        if (_cursor.isNull(_cursorIndexOfEventCategory)) {
          _tmpEventCategory = null;
        } else {
          _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
        }
        final String _tmpEventAction;
        _tmpEventAction = _cursor.getString(_cursorIndexOfEventAction);
        final String _tmpEventType;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpGeoLatitude;
        if (_cursor.isNull(_cursorIndexOfGeoLatitude)) {
          _tmpGeoLatitude = null;
        } else {
          _tmpGeoLatitude = _cursor.getString(_cursorIndexOfGeoLatitude);
        }
        final String _tmpGeoLongitude;
        if (_cursor.isNull(_cursorIndexOfGeoLongitude)) {
          _tmpGeoLongitude = null;
        } else {
          _tmpGeoLongitude = _cursor.getString(_cursorIndexOfGeoLongitude);
        }
        final String _tmpCellularProvider;
        if (_cursor.isNull(_cursorIndexOfCellularProvider)) {
          _tmpCellularProvider = null;
        } else {
          _tmpCellularProvider = _cursor.getString(_cursorIndexOfCellularProvider);
        }
        final String _tmpBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
          _tmpBatteryLevel = null;
        } else {
          _tmpBatteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        }
        final String _tmpConnectionType;
        if (_cursor.isNull(_cursorIndexOfConnectionType)) {
          _tmpConnectionType = null;
        } else {
          _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
        }
        final String _tmpInternalIP;
        if (_cursor.isNull(_cursorIndexOfInternalIP)) {
          _tmpInternalIP = null;
        } else {
          _tmpInternalIP = _cursor.getString(_cursorIndexOfInternalIP);
        }
        final String _tmpWifiName;
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _tmpWifiName = null;
        } else {
          _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPropertiesMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesMap);
        }
        final Map<String, String> _tmpPropertiesMap = AnalyticsPropertiesDBConverter.INSTANCE.deserialize(_tmp_1);
        _result.add(new EventDataDBEntity(_tmpOwnId,_tmpMetaId,_tmpProfileId,_tmpIsSending,_tmpEventCategory,_tmpEventAction,_tmpEventType,_tmpValue,_tmpTimeStamp,_tmpGeoLatitude,_tmpGeoLongitude,_tmpCellularProvider,_tmpBatteryLevel,_tmpConnectionType,_tmpInternalIP,_tmpWifiName,_tmpPropertiesMap));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the base class's trimToLimit inside one transaction, so all of its statements commit
   * together or, on an exception, none do. Unlike most methods here, it skips the
   * suspending-transaction check.
   */
  @Override
  public void trimToLimit(final int maxCount) {
    __db.beginTransaction();
    try {
      super.trimToLimit(maxCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the cutoff to the cached DELETE and runs it in a transaction; the query's day-based
   * comparison decides which rows go.
   */
  @Override
  public void deleteEventsBefore(@NonNull final String isoTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, isoTimestamp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  /**
   * Protected, so only this class hierarchy and its package can call it. It removes up to count
   * rows with the lowest _id values in one transaction.
   */
  @Override
  protected void deleteOldestEvents(final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldest.release(_stmt);
    }
  }

  /**
   * Wraps the base implementation, which receives the crash and perfmon DAOs and the reset token,
   * in one transaction on this database. If those DAOs write to the same database, their writes
   * join this transaction and roll back with it.
   */
  @Override
  public void clearAllData(@NonNull final ClickstreamCrashDao crashDao,
      @NonNull final ClickstreamPerfmonDao perfmonDao, @NonNull final String resetToken) {
    __db.beginTransaction();
    try {
      super.clearAllData(crashDao, perfmonDao, resetToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
