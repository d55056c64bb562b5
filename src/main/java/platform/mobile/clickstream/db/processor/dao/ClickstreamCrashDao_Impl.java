/*
 * Stores and reads crash reports in five SQLite tables through Room: the crash row in sba_crashes,
 * its throwables, the throwables' stack frames, thread snapshots and the snapshots' stack frames.
 * Inserts go through adapters whose e() supplies the INSERT text and whose i() binds entity fields
 * by position. Fixed updates and deletes use shared statements built once in the constructor,
 * while list deletes build an IN clause sized to the id list on each call. loadAllCrashes only
 * picks rows whose is_sending is 0, and the flag updates decide which rows stay eligible. The
 * frame deletes find their rows through the parent tables, so they have to run before the
 * throwables or snapshots of the same crash are removed.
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
import java.util.List;
import java.util.Map;

import platform.mobile.clickstream.db.processor.entities.ClickstreamThrowableDBEntity;
import platform.mobile.clickstream.db.processor.entities.CrashDataDBEntity;
import platform.mobile.clickstream.db.processor.entities.StackTraceElementToThreadSnapshotDBEntity;
import platform.mobile.clickstream.db.processor.entities.StackTraceElementToThrowableDBEntity;
import platform.mobile.clickstream.db.processor.entities.ThreadSnapshotDBEntity;
import platform.mobile.clickstream.db.processor.entities.converter.AnalyticsPropertiesDBConverter;
import platform.mobile.clickstream.db.processor.entities.converter.ThreadsInfoDBConverter;
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo;

/**
 * Concrete DAO over one RoomDatabase: every field below is built once in the constructor from that
 * database and then reused by the methods, so an instance holds no per-call state beyond those
 * prepared objects.
 */
@SuppressWarnings("unchecked")
public final class ClickstreamCrashDao_Impl extends ClickstreamCrashDao {
  private final RoomDatabase database;

  /**
   * Writes CrashDataDBEntity rows into sba_crashes; used by insertCrashData.
   */
  private final EntityInsertionAdapter crashInsertionAdapter;

  /**
   * Writes ClickstreamThrowableDBEntity rows into sba_crashes_throwables; used by insertThrowable.
   */
  private final EntityInsertionAdapter throwableInsertionAdapter;

  /**
   * Writes throwable stack frames into sba_crashes_throwables_stacktrace; used by
   * insertCrashDataList.
   */
  private final EntityInsertionAdapter throwableStackTraceInsertionAdapter;

  /**
   * Writes rows into sba_crashes_thread_snapshots; used by insertThreadSnapshot.
   */
  private final EntityInsertionAdapter threadSnapshotInsertionAdapter;

  /**
   * Writes thread-snapshot stack frames into sba_crashes_thread_snapshot_stacktrace; used by
   * insertThrowables.
   */
  private final EntityInsertionAdapter threadSnapshotStackTraceInsertionAdapter;

  /**
   * Deletes one sba_crashes row by _id; used by deleteCrashDataByCrashId.
   */
  private final SharedSQLiteStatement deleteCrashStatement;

  /**
   * Sets is_sending to 0 on every crash row; used by deleteAllCrashes.
   */
  private final SharedSQLiteStatement resetAllSendingStatement;

  /**
   * Sets is_sending to 1 on one crash row; used by deleteThrowablesByOwnId.
   */
  private final SharedSQLiteStatement markSendingStatement;

  /**
   * Sets is_sending to 0 on one crash row; used by deleteCrashDataByOwnId.
   */
  private final SharedSQLiteStatement unmarkSendingStatement;

  /**
   * Deletes the throwable rows of one crash; used by deleteThreadsByCrashId.
   */
  private final SharedSQLiteStatement deleteThrowablesByCrashStatement;

  /**
   * Deletes the stack frames of one crash's throwables through a subquery on
   * sba_crashes_throwables; used by deleteThreadSnapshotsByOwnId.
   */
  private final SharedSQLiteStatement deleteThrowableStackTracesByCrashStatement;

  /**
   * Deletes the thread snapshot rows of one crash; used by deleteThreadSnapshotsByCrashId.
   */
  private final SharedSQLiteStatement deleteThreadSnapshotsByCrashStatement;

  /**
   * Deletes the stack frames of one crash's thread snapshots through a subquery on
   * sba_crashes_thread_snapshots; used by deleteThrowablesByCrashId.
   */
  private final SharedSQLiteStatement deleteThreadSnapshotStackTracesByCrashStatement;

  /**
   * Wires every adapter and shared statement to the same database; the SQL each one uses lives in
   * its e() override.
   */
  public ClickstreamCrashDao_Impl(RoomDatabase database) {
    this.database = database;
    this.crashInsertionAdapter = new EntityInsertionAdapter<CrashDataDBEntity>(database) {
      @Override
      protected String e() {
        // INSERT OR ABORT makes a constraint conflict fail this statement and undo its changes
        // instead of replacing the old row. nullif(?, 0) stores NULL rather than an id of 0, so an
        // entity built with id 0 leaves the key for SQLite to pick when _id is the integer primary
        // key. The 17 listed columns match the 17 positions bound in i().
        return "INSERT OR ABORT INTO `sba_crashes` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_type`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`wifi_name`,`ram_free`,`disk_free`,`time_stamp`,`properties_map`,`threads_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(SupportSQLiteStatement statement,
          CrashDataDBEntity value) {
        // Bind positions follow the column list in e(): position 1 is _id, and every later index
        // must move in step with that list if a column is added or reordered.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getMetaId());
        statement.bindLong(3, value.getProfileId());
        final int _tmp;
        // is_sending is stored as 1 or 0; loadAllCrashes reads any nonzero value back as true.
        _tmp = value.isSending() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, value.getEventType());
        // Optional text fields get an explicit NULL when the getter returns null; event_type and
        // time_stamp have no such check and are bound directly.
        if (value.getGeoLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGeoLatitude());
        }
        if (value.getGeoLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getGeoLongitude());
        }
        if (value.getCellularProvider() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCellularProvider());
        }
        if (value.getBatteryLevel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getBatteryLevel());
        }
        if (value.getConnectionType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getConnectionType());
        }
        if (value.getInternalIp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getInternalIp());
        }
        if (value.getWifiName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getWifiName());
        }
        if (value.getRamFree() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getRamFree());
        }
        if (value.getDiskFree() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getDiskFree());
        }
        statement.bindString(15, value.getTimeStamp());
        final String _tmp_1;
        // The properties map is stored as the converter's text; a null from serialize becomes a
        // NULL column, which loadAllCrashes later passes to deserialize as null.
        _tmp_1 = AnalyticsPropertiesDBConverter.instance.serialize(value.getPropertiesMap());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_1);
        }
        final String _tmp_2;
        // Thread info is stored as JSON text from ThreadsInfoDBConverter and rebuilt with fromJson
        // in loadAllCrashes.
        _tmp_2 = ThreadsInfoDBConverter.instance.toJson(value.getThreadsInfo());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_2);
        }
      }
    };
    this.throwableInsertionAdapter = new EntityInsertionAdapter<ClickstreamThrowableDBEntity>(database) {
      @Override
      protected String e() {
        // Same conflict and nullif rules as the crash insert; the five columns match positions 1
        // to 5 bound below.
        return "INSERT OR ABORT INTO `sba_crashes_throwables` (`_id`,`crash_id`,`crash_action`,`message`,`nested_order`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void i(SupportSQLiteStatement statement,
          ClickstreamThrowableDBEntity value) {
        statement.bindLong(1, value.getId());
        // crash_id ties the throwable to its sba_crashes row; message is the only nullable field
        // in this entity.
        statement.bindLong(2, value.getCrashId());
        statement.bindString(3, value.getCrashAction());
        if (value.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMessage());
        }
        // nested_order is the value loadThreadSnapshotsByOwnId sorts on, descending.
        statement.bindLong(5, value.getNestedOrder());
      }
    };
    this.throwableStackTraceInsertionAdapter = new EntityInsertionAdapter<StackTraceElementToThrowableDBEntity>(database) {
      @Override
      protected String e() {
        // Frames point at their throwable through clickstream_throwable_id, not at the crash, so
        // deletes by crash reach them only through a subquery on sba_crashes_throwables.
        return "INSERT OR ABORT INTO `sba_crashes_throwables_stacktrace` (`_id`,`clickstream_throwable_id`,`declaring_class`,`method_name`,`file_name`,`line_number`,`order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void i(SupportSQLiteStatement statement,
          StackTraceElementToThrowableDBEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getClickstreamThrowableId());
        statement.bindString(3, value.getDeclaringClass());
        statement.bindString(4, value.getMethodName());
        if (value.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFileName());
        }
        // order_id holds the frame's position; loadCrashDataByCrashId returns frames sorted by it
        // ascending.
        statement.bindLong(6, value.getLineNumber());
        statement.bindLong(7, value.getOrderId());
      }
    };
    this.threadSnapshotInsertionAdapter = new EntityInsertionAdapter<ThreadSnapshotDBEntity>(database) {
      @Override
      protected String e() {
        // `group` is quoted with backticks because GROUP is an SQL keyword. The table has both
        // _id, the row key bound from getId, and a separate text column id filled from
        // getThreadId.
        return "INSERT OR ABORT INTO `sba_crashes_thread_snapshots` (`_id`,`crash_id`,`name`,`priority`,`group`,`state`,`id`,`isMainThread`,`isAffected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(SupportSQLiteStatement statement,
          ThreadSnapshotDBEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCrashId());
        statement.bindString(3, value.getName());
        statement.bindLong(4, value.getPriority());
        statement.bindString(5, value.getGroup());
        statement.bindLong(6, value.getState());
        statement.bindString(7, value.getThreadId());
        final int _tmp;
        // Both flags are written as 1 or 0 and read back in loadThreadSnapshotsByCrashId as true
        // for any nonzero value.
        _tmp = value.isMainThread() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAffected() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
      }
    };
    this.threadSnapshotStackTraceInsertionAdapter = new EntityInsertionAdapter<StackTraceElementToThreadSnapshotDBEntity>(database) {
      @Override
      protected String e() {
        // Mirrors the throwable-frame insert, but these frames are keyed by thread_snapshot_id.
        return "INSERT OR ABORT INTO `sba_crashes_thread_snapshot_stacktrace` (`_id`,`thread_snapshot_id`,`declaring_class`,`method_name`,`file_name`,`line_number`,`order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void i(SupportSQLiteStatement statement,
          StackTraceElementToThreadSnapshotDBEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getThreadSnapshotId());
        statement.bindString(3, value.getDeclaringClass());
        statement.bindString(4, value.getMethodName());
        if (value.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFileName());
        }
        statement.bindLong(6, value.getLineNumber());
        statement.bindLong(7, value.getOrderId());
      }
    };
    this.deleteCrashStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // The (?) is bound on each call with a crash _id; the statement object is shared, so each
        // caller binds before running it and hands it back afterwards.
        final String _query = "DELETE FROM sba_crashes WHERE _id = (?)";
        return _query;
      }
    };
    this.resetAllSendingStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // No WHERE clause: the flag is cleared on every row and nothing is deleted, so afterwards
        // any crash can again be returned by loadAllCrashes.
        final String _query = "UPDATE sba_crashes SET is_sending = 0";
        return _query;
      }
    };
    this.markSendingStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // A row with is_sending = 1 is skipped by loadAllCrashes until another update sets it back
        // to 0.
        final String _query = "UPDATE sba_crashes SET is_sending = 1 WHERE _id = (?)";
        return _query;
      }
    };
    this.unmarkSendingStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        final String _query = "UPDATE sba_crashes SET is_sending = 0 WHERE _id = (?)";
        return _query;
      }
    };
    this.deleteThrowablesByCrashStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        final String _query = "DELETE FROM sba_crashes_throwables WHERE crash_id=(?)";
        return _query;
      }
    };
    this.deleteThrowableStackTracesByCrashStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // The subquery reads sba_crashes_throwables, so this has to run while the crash's
        // throwables still exist; once they are deleted it matches no frames.
        final String _query = "DELETE FROM sba_crashes_throwables_stacktrace WHERE clickstream_throwable_id IN (SELECT _id FROM sba_crashes_throwables WHERE crash_id=(?))";
        return _query;
      }
    };
    this.deleteThreadSnapshotsByCrashStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        final String _query = "DELETE FROM sba_crashes_thread_snapshots WHERE crash_id=(?)";
        return _query;
      }
    };
    this.deleteThreadSnapshotStackTracesByCrashStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // The subquery reads sba_crashes_thread_snapshots, so this has to run before the crash's
        // snapshot rows are deleted or it matches nothing.
        final String _query = "DELETE FROM sba_crashes_thread_snapshot_stacktrace WHERE thread_snapshot_id IN (SELECT _id FROM sba_crashes_thread_snapshots WHERE crash_id=(?))";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections; calling add on it throws
   * UnsupportedOperationException.
   */
  public static List<Object> createEmptyList() {
    return Collections.emptyList();
  }

  /**
   * Deletes the throwables whose crash_id is in ids with one statement. Binding runs from index 1
   * in list order, one index per id: for ids [4, 7], position 1 gets 4 and position 2 gets 7, and
   * the count given to StringUtil.a is that same size. A null element throws NullPointerException
   * when unboxed for bindLong, before the delete runs.
   */
  @Override
  protected void deleteThrowableSnapshots(List<Long> ids) {
    database.d();
    // The SQL text varies with the number of ids, which is why it is built per call instead of
    // being held in a constructor field like the fixed statements.
    StringBuilder _stringBuilder = StringUtil.b();
    _stringBuilder.append("DELETE FROM sba_crashes_throwables WHERE crash_id IN (");
    final int _inputSize = ids.size();
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.f(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The statement is built and bound before e(), so a failure there skips this bracket;
    // executeUpdateDelete runs between e() and B(), and i() sits in finally so it runs whether or
    // not the update throws.
    database.e();
    try {
      _stmt.executeUpdateDelete();
      database.B();
    } finally {
      database.i();
    }
  }

  /**
   * The superclass body runs between e() and B(); if it throws, B() is skipped and i() still runs.
   * The limit argument goes to the superclass unchanged.
   */
  @Override
  public void trimToLimit(final int limit) {
    database.e();
    try {
      super.trimToLimit(limit);
      database.B();
    } finally {
      database.i();
    }
  }

  /**
   * COUNT(*) yields one row even for an empty table, so an empty table returns 0 through the first
   * branch; the 0 fallback only covers a cursor with no rows.
   */
  @Override
  public int countCrashes() {
    final String _sql = "SELECT COUNT(*) FROM sba_crashes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 0);
    database.d();
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both are freed even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LIMIT (1) means the list holds at most one crash: a row with is_sending = 0, chosen with no
   * ORDER BY. An empty list means no row currently has the flag at 0.
   */
  @Override
  public List<CrashDataDBEntity> loadAllCrashes() {
    final String _sql = "SELECT * FROM sba_crashes WHERE is_sending = 0 LIMIT (1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 0);
    database.d();
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.d(_cursor, "_id");
      final int _cursorIndexOfMetaId = CursorUtil.d(_cursor, "meta_id");
      final int _cursorIndexOfProfileId = CursorUtil.d(_cursor, "profile_id");
      final int _cursorIndexOfIsSending = CursorUtil.d(_cursor, "is_sending");
      final int _cursorIndexOfEventType = CursorUtil.d(_cursor, "event_type");
      final int _cursorIndexOfGeoLatitude = CursorUtil.d(_cursor, "geo_latitude");
      final int _cursorIndexOfGeoLongitude = CursorUtil.d(_cursor, "geo_longitude");
      final int _cursorIndexOfCellularProvider = CursorUtil.d(_cursor, "cellular_provider");
      final int _cursorIndexOfBatteryLevel = CursorUtil.d(_cursor, "battery_level");
      final int _cursorIndexOfConnectionType = CursorUtil.d(_cursor, "connection_type");
      final int _cursorIndexOfInternalIp = CursorUtil.d(_cursor, "internal_ip");
      final int _cursorIndexOfWifiName = CursorUtil.d(_cursor, "wifi_name");
      final int _cursorIndexOfRamFree = CursorUtil.d(_cursor, "ram_free");
      final int _cursorIndexOfDiskFree = CursorUtil.d(_cursor, "disk_free");
      final int _cursorIndexOfTimeStamp = CursorUtil.d(_cursor, "time_stamp");
      final int _cursorIndexOfPropertiesMap = CursorUtil.d(_cursor, "properties_map");
      final int _cursorIndexOfThreadsInfo = CursorUtil.d(_cursor, "threads_info");
      // Capacity comes from the cursor's row count, which is at most 1 here.
      final List<CrashDataDBEntity> _result = new ArrayList<CrashDataDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrashDataDBEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpMetaId;
        _tmpMetaId = _cursor.getInt(_cursorIndexOfMetaId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final boolean _tmpIsSending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSending);
        // Any nonzero stored value maps to true, matching the 1 or 0 written by the crash adapter.
        _tmpIsSending = _tmp != 0;
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        final String _tmpGeoLatitude;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null
        // rather than going through getString.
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
        final String _tmpInternalIp;
        if (_cursor.isNull(_cursorIndexOfInternalIp)) {
          _tmpInternalIp = null;
        } else {
          _tmpInternalIp = _cursor.getString(_cursorIndexOfInternalIp);
        }
        final String _tmpWifiName;
        if (_cursor.isNull(_cursorIndexOfWifiName)) {
          _tmpWifiName = null;
        } else {
          _tmpWifiName = _cursor.getString(_cursorIndexOfWifiName);
        }
        final String _tmpRamFree;
        if (_cursor.isNull(_cursorIndexOfRamFree)) {
          _tmpRamFree = null;
        } else {
          _tmpRamFree = _cursor.getString(_cursorIndexOfRamFree);
        }
        final String _tmpDiskFree;
        if (_cursor.isNull(_cursorIndexOfDiskFree)) {
          _tmpDiskFree = null;
        } else {
          _tmpDiskFree = _cursor.getString(_cursorIndexOfDiskFree);
        }
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final Map<String, String> _tmpPropertiesMap;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPropertiesMap)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesMap);
        }
        // deserialize receives null when the column is NULL; what it returns for that is decided
        // by the converter.
        _tmpPropertiesMap = AnalyticsPropertiesDBConverter.instance.deserialize(_tmp_1);
        final ThreadsInfo _tmpThreadsInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfThreadsInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfThreadsInfo);
        }
        _tmpThreadsInfo = ThreadsInfoDBConverter.instance.fromJson(_tmp_2);
        // Arguments follow the same field order as the crash insert's column list, from _id
        // through threads_info.
        _item = new CrashDataDBEntity(_tmpId,_tmpMetaId,_tmpProfileId,_tmpIsSending,_tmpEventType,_tmpGeoLatitude,_tmpGeoLongitude,_tmpCellularProvider,_tmpBatteryLevel,_tmpConnectionType,_tmpInternalIp,_tmpWifiName,_tmpRamFree,_tmpDiskFree,_tmpTimeStamp,_tmpPropertiesMap,_tmpThreadsInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The inner query picks the count smallest _id values; the outer query has no ORDER BY, so the
   * list holds those ids in an order the SQL does not fix. With count 3 and ids 2, 5, 8, 9 the
   * result holds 2, 5 and 8; count 0 gives an empty list, and in SQLite a negative LIMIT removes
   * the limit and returns every id.
   */
  @Override
  public List<Long> loadOldestCrashes(int count) {
    final String _sql = "SELECT _id FROM sba_crashes WHERE _id IN (SELECT _id FROM sba_crashes ORDER BY _id ASC LIMIT ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    database.d();
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        final long _tmp;
        // Column 0 is the only selected column, _id.
        _tmp = _cursor.getLong(0);
        _item = _tmp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads sba_crashes_thread_snapshot_stacktrace: the crashId argument is matched against
   * thread_snapshot_id, so callers pass a thread snapshot's _id, and frames come back sorted by
   * order_id ascending.
   */
  @Override
  public List<StackTraceElementToThreadSnapshotDBEntity> loadThrowablesByCrashId(long crashId) {
    final String _sql = "SELECT * FROM sba_crashes_thread_snapshot_stacktrace WHERE thread_snapshot_id = (?) ORDER BY order_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, crashId);
    database.d();
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.d(_cursor, "_id");
      final int _cursorIndexOfThreadSnapshotId = CursorUtil.d(_cursor, "thread_snapshot_id");
      final int _cursorIndexOfDeclaringClass = CursorUtil.d(_cursor, "declaring_class");
      final int _cursorIndexOfMethodName = CursorUtil.d(_cursor, "method_name");
      final int _cursorIndexOfFileName = CursorUtil.d(_cursor, "file_name");
      final int _cursorIndexOfLineNumber = CursorUtil.d(_cursor, "line_number");
      final int _cursorIndexOfOrderId = CursorUtil.d(_cursor, "order_id");
      final List<StackTraceElementToThreadSnapshotDBEntity> _result = new ArrayList<StackTraceElementToThreadSnapshotDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StackTraceElementToThreadSnapshotDBEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpThreadSnapshotId;
        _tmpThreadSnapshotId = _cursor.getLong(_cursorIndexOfThreadSnapshotId);
        final String _tmpDeclaringClass;
        _tmpDeclaringClass = _cursor.getString(_cursorIndexOfDeclaringClass);
        final String _tmpMethodName;
        _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
        final String _tmpFileName;
        // file_name is nullable, unlike declaring_class and method_name, which are read directly.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final int _tmpLineNumber;
        _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item = new StackTraceElementToThreadSnapshotDBEntity(_tmpId,_tmpThreadSnapshotId,_tmpDeclaringClass,_tmpMethodName,_tmpFileName,_tmpLineNumber,_tmpOrderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads sba_crashes_throwables_stacktrace with crashId matched against clickstream_throwable_id,
   * so the argument is a throwable's _id; frames come back sorted by order_id ascending.
   */
  @Override
  public List<StackTraceElementToThrowableDBEntity> loadCrashDataByCrashId(long crashId) {
    final String _sql = "SELECT * FROM sba_crashes_throwables_stacktrace WHERE clickstream_throwable_id = (?) ORDER BY order_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, crashId);
    database.d();
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.d(_cursor, "_id");
      final int _cursorIndexOfClickstreamThrowableId = CursorUtil.d(_cursor, "clickstream_throwable_id");
      final int _cursorIndexOfDeclaringClass = CursorUtil.d(_cursor, "declaring_class");
      final int _cursorIndexOfMethodName = CursorUtil.d(_cursor, "method_name");
      final int _cursorIndexOfFileName = CursorUtil.d(_cursor, "file_name");
      final int _cursorIndexOfLineNumber = CursorUtil.d(_cursor, "line_number");
      final int _cursorIndexOfOrderId = CursorUtil.d(_cursor, "order_id");
      final List<StackTraceElementToThrowableDBEntity> _result = new ArrayList<StackTraceElementToThrowableDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StackTraceElementToThrowableDBEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpClickstreamThrowableId;
        _tmpClickstreamThrowableId = _cursor.getLong(_cursorIndexOfClickstreamThrowableId);
        final String _tmpDeclaringClass;
        _tmpDeclaringClass = _cursor.getString(_cursorIndexOfDeclaringClass);
        final String _tmpMethodName;
        _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final int _tmpLineNumber;
        _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item = new StackTraceElementToThrowableDBEntity(_tmpId,_tmpClickstreamThrowableId,_tmpDeclaringClass,_tmpMethodName,_tmpFileName,_tmpLineNumber,_tmpOrderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every thread snapshot row whose crash_id equals the argument, in no order set by the
   * SQL.
   */
  @Override
  public List<ThreadSnapshotDBEntity> loadThreadSnapshotsByCrashId(long crashId) {
    final String _sql = "SELECT * FROM sba_crashes_thread_snapshots WHERE crash_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, crashId);
    database.d();
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.d(_cursor, "_id");
      final int _cursorIndexOfCrashId = CursorUtil.d(_cursor, "crash_id");
      final int _cursorIndexOfName = CursorUtil.d(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.d(_cursor, "priority");
      final int _cursorIndexOfGroup = CursorUtil.d(_cursor, "group");
      final int _cursorIndexOfState = CursorUtil.d(_cursor, "state");
      // _id and id are different columns: _id is the numeric row key and id holds the thread id as
      // text.
      final int _cursorIndexOfId_1 = CursorUtil.d(_cursor, "id");
      final int _cursorIndexOfIsMainThread = CursorUtil.d(_cursor, "isMainThread");
      final int _cursorIndexOfIsAffected = CursorUtil.d(_cursor, "isAffected");
      final List<ThreadSnapshotDBEntity> _result = new ArrayList<ThreadSnapshotDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ThreadSnapshotDBEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCrashId;
        _tmpCrashId = _cursor.getLong(_cursorIndexOfCrashId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpId_1;
        _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
        final boolean _tmpIsMainThread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMainThread);
        _tmpIsMainThread = _tmp != 0;
        final boolean _tmpIsAffected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAffected);
        _tmpIsAffected = _tmp_1 != 0;
        _item = new ThreadSnapshotDBEntity(_tmpId,_tmpCrashId,_tmpName,_tmpPriority,_tmpGroup,_tmpState,_tmpId_1,_tmpIsMainThread,_tmpIsAffected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one crash's throwables, matching crashId against crash_id, sorted by nested_order
   * descending: nested orders 0, 1 and 2 come back as 2, 1, 0.
   */
  @Override
  public List<ClickstreamThrowableDBEntity> loadThreadSnapshotsByOwnId(long crashId) {
    final String _sql = "SELECT * FROM sba_crashes_throwables WHERE crash_id = (?) ORDER BY nested_order DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, crashId);
    database.d();
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.d(_cursor, "_id");
      final int _cursorIndexOfCrashId = CursorUtil.d(_cursor, "crash_id");
      final int _cursorIndexOfCrashAction = CursorUtil.d(_cursor, "crash_action");
      final int _cursorIndexOfMessage = CursorUtil.d(_cursor, "message");
      final int _cursorIndexOfNestedOrder = CursorUtil.d(_cursor, "nested_order");
      final List<ClickstreamThrowableDBEntity> _result = new ArrayList<ClickstreamThrowableDBEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClickstreamThrowableDBEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCrashId;
        _tmpCrashId = _cursor.getLong(_cursorIndexOfCrashId);
        final String _tmpCrashAction;
        _tmpCrashAction = _cursor.getString(_cursorIndexOfCrashAction);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final int _tmpNestedOrder;
        _tmpNestedOrder = _cursor.getInt(_cursorIndexOfNestedOrder);
        _item = new ClickstreamThrowableDBEntity(_tmpId,_tmpCrashId,_tmpCrashAction,_tmpMessage,_tmpNestedOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the long from the adapter's k() only after B() has run; if k() throws, B() is skipped,
   * i() still runs, and the exception reaches the caller, which is how an INSERT OR ABORT conflict
   * surfaces.
   */
  @Override
  public long insertThrowable(ClickstreamThrowableDBEntity value) {
    database.d();
    database.e();
    try {
      final long _result = throwableInsertionAdapter.k(value);
      database.B();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Same bracket as insertThrowable, writing one row into sba_crashes through
   * crashInsertionAdapter and returning what k() gives.
   */
  @Override
  public long insertCrashData(CrashDataDBEntity value) {
    database.d();
    database.e();
    try {
      final long _result = crashInsertionAdapter.k(value);
      database.B();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Takes thread-snapshot stack frames, not throwables, and writes the whole list through l()
   * inside one e()/B()/i() bracket, so an exception on any element skips B() for the whole call.
   */
  @Override
  public List<Long> insertThrowables(List<StackTraceElementToThreadSnapshotDBEntity> values) {
    database.d();
    database.e();
    try {
      final List<Long> _result = threadSnapshotStackTraceInsertionAdapter.l(values);
      database.B();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Takes throwable stack frames and writes them into sba_crashes_throwables_stacktrace through
   * the throwable-frame adapter, with the same single bracket around the whole list.
   */
  @Override
  public List<Long> insertCrashDataList(List<StackTraceElementToThrowableDBEntity> values) {
    database.d();
    database.e();
    try {
      final List<Long> _result = throwableStackTraceInsertionAdapter.l(values);
      database.B();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Same single-entity bracket as insertThrowable, writing into sba_crashes_thread_snapshots.
   */
  @Override
  public long insertThreadSnapshot(ThreadSnapshotDBEntity value) {
    database.d();
    database.e();
    try {
      final long _result = threadSnapshotInsertionAdapter.k(value);
      database.B();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Runs the unconditional is_sending = 0 update: rows stay in place and all of them become
   * eligible for loadAllCrashes again.
   */
  @Override
  public void deleteAllCrashes() {
    database.d();
    final SupportSQLiteStatement _stmt = resetAllSendingStatement.b();
    try {
      database.e();
      try {
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      // The statement from b() goes back through h() in the outer finally, after the inner bracket
      // has closed, so it is handed back even when the update throws.
      resetAllSendingStatement.h(_stmt);
    }
  }

  /**
   * Sets is_sending to 0 for the crash with this _id, making it selectable by loadAllCrashes
   * again; an unknown id updates no rows and raises nothing.
   */
  @Override
  public void deleteCrashDataByOwnId(long crashId) {
    database.d();
    final SupportSQLiteStatement _stmt = unmarkSendingStatement.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, crashId);
    try {
      database.e();
      try {
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      unmarkSendingStatement.h(_stmt);
    }
  }

  /**
   * Sets is_sending to 1 for this crash, so loadAllCrashes skips it until deleteCrashDataByOwnId
   * or deleteAllCrashes sets it back to 0.
   */
  @Override
  public void deleteThrowablesByOwnId(long crashId) {
    database.d();
    final SupportSQLiteStatement _stmt = markSendingStatement.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, crashId);
    try {
      database.e();
      try {
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      markSendingStatement.h(_stmt);
    }
  }

  /**
   * Deletes only the sba_crashes row; rows in the four child tables stay unless the per-crash
   * deletes remove them first.
   */
  @Override
  public void deleteCrashDataByCrashId(long crashId) {
    database.d();
    final SupportSQLiteStatement _stmt = deleteCrashStatement.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, crashId);
    try {
      database.e();
      try {
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      deleteCrashStatement.h(_stmt);
    }
  }

  /**
   * Wraps the superclass cascade in one e()/B()/i() bracket. Because the frame deletes find rows
   * through the parent tables, frames have to go before throwables and snapshots, and those before
   * the crash row.
   */
  @Override
  public void deleteCrashCascade(long crashId) {
    database.e();
    try {
      super.deleteCrashCascade(crashId);
      database.B();
    } finally {
      database.i();
    }
  }

  /**
   * Deletes the crash rows themselves for all listed ids in one statement, binding the same way as
   * deleteThrowableSnapshots; no child table is touched.
   */
  @Override
  protected void deleteThreadSnapshotList(List<Long> ids) {
    database.d();
    StringBuilder _stringBuilder = StringUtil.b();
    _stringBuilder.append("DELETE FROM sba_crashes WHERE _id IN (");
    final int _inputSize = ids.size();
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.f(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    database.e();
    try {
      _stmt.executeUpdateDelete();
      database.B();
    } finally {
      database.i();
    }
  }

  /**
   * Deletes the stack frames of this crash's thread snapshots; it has to run before
   * deleteThreadSnapshotsByCrashId, because after the snapshot rows are gone its subquery finds
   * nothing.
   */
  @Override
  public void deleteThrowablesByCrashId(long id) {
    database.d();
    final SupportSQLiteStatement _stmt = deleteThreadSnapshotStackTracesByCrashStatement.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      database.e();
      try {
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      deleteThreadSnapshotStackTracesByCrashStatement.h(_stmt);
    }
  }

  /**
   * List form of the snapshot-frame delete: the placeholders sit in the inner crash_id IN list,
   * hence the closing "))". It has to run before deleteCrashDataRows removes the snapshots it
   * looks up.
   */
  @Override
  protected void deleteThrowableList(List<Long> ids) {
    database.d();
    StringBuilder _stringBuilder = StringUtil.b();
    _stringBuilder.append("DELETE FROM sba_crashes_thread_snapshot_stacktrace WHERE thread_snapshot_id IN (SELECT _id FROM sba_crashes_thread_snapshots WHERE crash_id IN (");
    final int _inputSize = ids.size();
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.f(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    database.e();
    try {
      _stmt.executeUpdateDelete();
      database.B();
    } finally {
      database.i();
    }
  }

  /**
   * Deletes the frames of this crash's throwables through sba_crashes_throwables; run it before
   * deleteThreadsByCrashId removes those throwables.
   */
  @Override
  public void deleteThreadSnapshotsByOwnId(long id) {
    database.d();
    final SupportSQLiteStatement _stmt = deleteThrowableStackTracesByCrashStatement.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      database.e();
      try {
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      deleteThrowableStackTracesByCrashStatement.h(_stmt);
    }
  }

  /**
   * List form of the throwable-frame delete; it has to run before deleteThrowableSnapshots removes
   * the throwable rows its subquery reads.
   */
  @Override
  protected void deleteCrashDataList(List<Long> ids) {
    database.d();
    StringBuilder _stringBuilder = StringUtil.b();
    _stringBuilder.append("DELETE FROM sba_crashes_throwables_stacktrace WHERE clickstream_throwable_id IN (SELECT _id FROM sba_crashes_throwables WHERE crash_id IN (");
    final int _inputSize = ids.size();
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.f(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    database.e();
    try {
      _stmt.executeUpdateDelete();
      database.B();
    } finally {
      database.i();
    }
  }

  /**
   * Deletes this crash's thread snapshot rows; their frames are left behind unless
   * deleteThrowablesByCrashId ran first.
   */
  @Override
  public void deleteThreadSnapshotsByCrashId(long id) {
    database.d();
    final SupportSQLiteStatement _stmt = deleteThreadSnapshotsByCrashStatement.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      database.e();
      try {
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      deleteThreadSnapshotsByCrashStatement.h(_stmt);
    }
  }

  /**
   * Deletes the thread snapshots of every listed crash in one statement, with the same
   * index-per-id binding as the other list deletes.
   */
  @Override
  protected void deleteCrashDataRows(List<Long> ids) {
    database.d();
    StringBuilder _stringBuilder = StringUtil.b();
    _stringBuilder.append("DELETE FROM sba_crashes_thread_snapshots WHERE crash_id IN (");
    final int _inputSize = ids.size();
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.f(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    database.e();
    try {
      _stmt.executeUpdateDelete();
      database.B();
    } finally {
      database.i();
    }
  }

  /**
   * Deletes the throwable rows of one crash; their frames are removed separately by
   * deleteThreadSnapshotsByOwnId, which needs these rows still present.
   */
  @Override
  public void deleteThreadsByCrashId(long id) {
    database.d();
    final SupportSQLiteStatement _stmt = deleteThrowablesByCrashStatement.b();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      database.e();
      try {
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      deleteThrowablesByCrashStatement.h(_stmt);
    }
  }
}
