/*
 * Stores and reads two kinds of rows over one shared RoomDatabase: meta records in sba_meta and
 * profile records in sba_profile. Each insert binds an entity's fields, in column order, to a
 * prepared INSERT, and turns its map columns into strings through AnalyticsPropertiesDBConverter.
 * Each read takes the first row of a cursor and builds an entity from it, turning those strings
 * back into maps. The two delete statements remove meta and profile rows that no row in sba_data,
 * sba_crashes, sba_perfmon_network or sba_perfmon_timing_events still points at. The insert
 * adapters and delete statements are built once in the constructor. Each read acquires a pooled
 * RoomSQLiteQuery and releases it before returning.
 */
package platform.mobile.clickstream.db.processor.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import platform.mobile.clickstream.db.processor.entities.MetaDBEntity;
import platform.mobile.clickstream.db.processor.entities.ProfileDBEntity;
import platform.mobile.clickstream.db.processor.entities.converter.AnalyticsPropertiesDBConverter;

/**
 * The only state is the final fields set in the constructor, so nothing from one call is kept for
 * the next.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClickstreamMetaProfileDao_Impl extends ClickstreamMetaProfileDao {
  // Every method runs against this instance, and each adapter and shared statement below is
  // constructed with this same database.
  private final RoomDatabase database;

  // Inserts one MetaDBEntity per call. It uses the SQL from its e() override, and the positions
  // filled in its bind() must match that SQL's column list.
  private final EntityInsertionAdapter<MetaDBEntity> metaInsertionAdapter;

  // Same role as metaInsertionAdapter, for ProfileDBEntity rows in sba_profile.
  private final EntityInsertionAdapter<ProfileDBEntity> profileInsertionAdapter;

  // Holds the pruning DELETE for sba_meta, so deleteAllMeta reuses one statement across calls
  // instead of building the SQL each time.
  private final SharedSQLiteStatement deleteUnusedMetaStatement;

  // Holds the matching pruning DELETE for sba_profile, used by deleteAllProfiles.
  private final SharedSQLiteStatement deleteUnusedProfileStatement;

  public ClickstreamMetaProfileDao_Impl(RoomDatabase database) {
    this.database = database;
    this.metaInsertionAdapter = new EntityInsertionAdapter<MetaDBEntity>(database) {
      @Override
      protected String e() {
        // The twelve placeholders follow the column list, so bind() must fill positions 1 to 12 in
        // exactly this order. nullif(?, 0) passes NULL for _id when ownId is 0 and passes any
        // other value unchanged, so ownId 5 is written as 5. With INSERT OR ABORT, a row that
        // breaks a table constraint stops this statement, and the error reaches the caller of
        // insertMeta.
        return "INSERT OR ABORT INTO `sba_meta` (`_id`,`apiKey`,`sdkVersion`,`deviceVendor`,`deviceModel`,`deviceMemorySize`,`operationSystemVersion`,`systemLanguage`,`screenSize`,`applicationName`,`deviceAbi`,`customIdentifiers`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, MetaDBEntity value) {
        // Position 1 is the nullif input, so ownId 0 is what makes the _id value NULL.
        statement.bindLong(1, value.getOwnId());
        // Positions 2 to 11 are bound directly as strings, with no null branch; only the map
        // column at position 12 has one.
        statement.bindString(2, value.getApiKey());
        statement.bindString(3, value.getSdkVersion());
        statement.bindString(4, value.getDeviceVendor());
        statement.bindString(5, value.getDeviceModel());
        statement.bindString(6, value.getDeviceMemorySize());
        statement.bindString(7, value.getOperationSystemVersion());
        statement.bindString(8, value.getSystemLanguage());
        statement.bindString(9, value.getScreenSize());
        statement.bindString(10, value.getApplicationName());
        statement.bindString(11, value.getDeviceAbi());
        // The identifier map is collapsed into a single string. When the converter returns null
        // the column gets SQL NULL, which the read methods later detect with isNull.
        String _tmp = AnalyticsPropertiesDBConverter.instance.serialize(value.getCustomIdentifiers());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp);
        }
      }
    };
    this.profileInsertionAdapter = new EntityInsertionAdapter<ProfileDBEntity>(database) {
      @Override
      protected String e() {
        // Same shape as the meta insert: twelve placeholders, the first wrapped in nullif(?, 0),
        // and the last two reserved for the two map columns.
        return "INSERT OR ABORT INTO `sba_profile` (`_id`,`deviceId`,`sessionId`,`hashUserLoginId`,`appBuild`,`appDistributor`,`clientBlock`,`appVersion`,`applicationLanguage`,`appVersionNumber`,`customIdentifiers`,`utm`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ProfileDBEntity value) {
        // As in the meta adapter, ownId 0 becomes NULL through nullif, and any other id is written
        // as given.
        statement.bindLong(1, value.getOwnId());
        statement.bindString(2, value.getDeviceId());
        statement.bindString(3, value.getSessionId());
        statement.bindString(4, value.getHashUserLoginId());
        statement.bindString(5, value.getAppBuild());
        statement.bindString(6, value.getAppDistributor());
        statement.bindString(7, value.getClientBlock());
        statement.bindString(8, value.getAppVersion());
        statement.bindString(9, value.getApplicationLanguage());
        statement.bindString(10, value.getAppVersionNumber());
        // customIdentifiers and utm are converted separately, so one can be stored as NULL while
        // the other holds text.
        final String _tmp = AnalyticsPropertiesDBConverter.instance.serialize(value.getCustomIdentifiers());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        // utm takes the last position, 12, which matches its place at the end of the column list.
        final String _tmp_1 = AnalyticsPropertiesDBConverter.instance.serialize(value.getUtm());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_1);
        }
      }
    };
    this.deleteUnusedMetaStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // The DELETE keeps a sba_meta row only while at least one of the four event tables lists
        // its _id in meta_id. For example, with meta ids 1, 2 and 3 where only 1 and 3 are
        // referenced, only row 2 is removed. Under standard SQL NOT IN rules, if any unioned
        // meta_id value is NULL the condition is never true, and no row is deleted.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM sba_meta WHERE sba_meta._id NOT IN (");
        _stringBuilder.append("SELECT sba_data.meta_id FROM sba_data UNION");
        // Each piece after the first begins with a space, so UNION and SELECT stay separate words
        // once joined; without it the SQL would not parse.
        _stringBuilder.append(" SELECT sba_crashes.meta_id FROM sba_crashes UNION");
        _stringBuilder.append(" SELECT sba_perfmon_network.meta_id FROM sba_perfmon_network UNION");
        _stringBuilder.append(" SELECT sba_perfmon_timing_events.meta_id FROM sba_perfmon_timing_events ");
        _stringBuilder.append(")");
        return _stringBuilder.toString();
      }
    };
    this.deleteUnusedProfileStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        // Mirror of the meta pruning query against the profile_id columns of the same four tables.
        // The same NOT IN rule applies: a NULL profile_id in any of them stops every deletion.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM sba_profile WHERE sba_profile._id NOT IN (");
        _stringBuilder.append("SELECT sba_data.profile_id FROM sba_data UNION");
        _stringBuilder.append(" SELECT sba_crashes.profile_id FROM sba_crashes UNION");
        _stringBuilder.append(" SELECT sba_perfmon_network.profile_id FROM sba_perfmon_network UNION");
        _stringBuilder.append(" SELECT sba_perfmon_timing_events.profile_id FROM sba_perfmon_timing_events ");
        _stringBuilder.append(")");
        return _stringBuilder.toString();
      }
    };
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The call order is d(), then e(), then the adapter's j() inside try. database.B() is reached
  // only when j() returns without throwing, while database.i() in finally runs on both paths.
  @Override
  public void insertMeta(final MetaDBEntity metaDBEntity) {
    // d() and e() run before the try, so if either throws, neither the insert nor i() runs.
    database.d();
    database.e();
    try {
      metaInsertionAdapter.j(metaDBEntity);
      database.B();
    } finally {
      database.i();
    }
  }

  // Same call sequence as insertMeta, with the profile adapter in the middle.
  @Override
  public void insertProfile(final ProfileDBEntity profileDBEntity) {
    database.d();
    database.e();
    try {
      profileInsertionAdapter.j(profileDBEntity);
      database.B();
    } finally {
      database.i();
    }
  }

  // Removes only meta rows that none of the four event tables reference, not every row in
  // sba_meta. The statement is taken from deleteUnusedMetaStatement before the inner try and
  // handed back in the outer finally, so it is released even when the update or i() throws.
  @Override
  public void deleteAllMeta() {
    database.d();
    final SupportSQLiteStatement _stmt = deleteUnusedMetaStatement.b();
    try {
      database.e();
      try {
        // executeUpdateDelete returns the number of removed rows, and this method discards it, so
        // callers cannot tell whether anything was pruned.
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      deleteUnusedMetaStatement.release(_stmt);
    }
  }

  // Same nesting as deleteAllMeta: the inner finally pairs e() with i(), and the outer finally
  // always releases the shared statement.
  @Override
  public void deleteAllProfiles() {
    database.d();
    final SupportSQLiteStatement _stmt = deleteUnusedProfileStatement.b();
    try {
      database.e();
      try {
        _stmt.executeUpdateDelete();
        database.B();
      } finally {
        database.i();
      }
    } finally {
      deleteUnusedProfileStatement.release(_stmt);
    }
  }

  // Looks up one meta row by _id. The int argument is widened and bound to the single placeholder.
  // Returns null when no row has that id, for instance one already removed by deleteAllMeta.
  @Override
  public MetaDBEntity getMetaById(final int metaId) {
    final String _sql = "SELECT * FROM sba_meta WHERE _id = ? LIMIT 1";
    // The 1 is the number of bind arguments in _sql. The pooled query is handed back in the
    // finally block only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, metaId);
    database.d();
    // The row is read through a Cursor that this method owns and must close; the finally block
    // below does that on every path.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.d(_cursor, "_id");
      final int _cursorIndexOfApiKey = CursorUtil.d(_cursor, "apiKey");
      final int _cursorIndexOfSdkVersion = CursorUtil.d(_cursor, "sdkVersion");
      final int _cursorIndexOfDeviceVendor = CursorUtil.d(_cursor, "deviceVendor");
      final int _cursorIndexOfDeviceModel = CursorUtil.d(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceMemorySize = CursorUtil.d(_cursor, "deviceMemorySize");
      final int _cursorIndexOfOperationSystemVersion = CursorUtil.d(_cursor, "operationSystemVersion");
      final int _cursorIndexOfSystemLanguage = CursorUtil.d(_cursor, "systemLanguage");
      final int _cursorIndexOfScreenSize = CursorUtil.d(_cursor, "screenSize");
      final int _cursorIndexOfApplicationName = CursorUtil.d(_cursor, "applicationName");
      final int _cursorIndexOfDeviceAbi = CursorUtil.d(_cursor, "deviceAbi");
      final int _cursorIndexOfCustomIdentifiers = CursorUtil.d(_cursor, "customIdentifiers");
      final MetaDBEntity _result;
      // Only the first row is read; LIMIT 1 guarantees there is no second.
      if (_cursor.moveToFirst()) {
        final int _tmpOwnId;
        // _id is read with getInt and passed to the entity as an int, even though the insert binds
        // ownId with bindLong.
        _tmpOwnId = _cursor.getInt(_cursorIndexOfOwnId);
        final String _tmpApiKey;
        _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        final String _tmpSdkVersion;
        _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        final String _tmpDeviceVendor;
        _tmpDeviceVendor = _cursor.getString(_cursorIndexOfDeviceVendor);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        final String _tmpDeviceMemorySize;
        _tmpDeviceMemorySize = _cursor.getString(_cursorIndexOfDeviceMemorySize);
        final String _tmpOperationSystemVersion;
        _tmpOperationSystemVersion = _cursor.getString(_cursorIndexOfOperationSystemVersion);
        final String _tmpSystemLanguage;
        _tmpSystemLanguage = _cursor.getString(_cursorIndexOfSystemLanguage);
        final String _tmpScreenSize;
        _tmpScreenSize = _cursor.getString(_cursorIndexOfScreenSize);
        final String _tmpApplicationName;
        _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName);
        final String _tmpDeviceAbi;
        _tmpDeviceAbi = _cursor.getString(_cursorIndexOfDeviceAbi);
        final String _tmpCustomIdentifiers;
        // A NULL column becomes a Java null handed to deserialize, the reverse of the bindNull
        // branch in the insert adapter.
        if (_cursor.isNull(_cursorIndexOfCustomIdentifiers)) {
          _tmpCustomIdentifiers = null;
        } else {
          _tmpCustomIdentifiers = _cursor.getString(_cursorIndexOfCustomIdentifiers);
        }
        final Map<String, String> _tmpCustomIdentifiers_1 = AnalyticsPropertiesDBConverter.instance.deserialize(_tmpCustomIdentifiers);
        // The arguments follow the insert's column order, twelve in all; adding a column means
        // changing this call, the insert SQL and bind() together.
        _result = new MetaDBEntity(_tmpOwnId,_tmpApiKey,_tmpSdkVersion,_tmpDeviceVendor,_tmpDeviceModel,_tmpDeviceMemorySize,_tmpOperationSystemVersion,_tmpSystemLanguage,_tmpScreenSize,_tmpApplicationName,_tmpDeviceAbi,_tmpCustomIdentifiers_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen on the found path and
      // on the null path.
      _cursor.close();
      _statement.release();
    }
  }

  // Profile counterpart of getMetaById. It returns null when no sba_profile row has the given _id.
  @Override
  public ProfileDBEntity getProfileById(final int profileId) {
    final String _sql = "SELECT * FROM sba_profile WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound to the only placeholder, position 1.
    _statement.bindLong(_argIndex, profileId);
    database.d();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.d(_cursor, "_id");
      final int _cursorIndexOfDeviceId = CursorUtil.d(_cursor, "deviceId");
      final int _cursorIndexOfSessionId = CursorUtil.d(_cursor, "sessionId");
      final int _cursorIndexOfHashUserLoginId = CursorUtil.d(_cursor, "hashUserLoginId");
      final int _cursorIndexOfAppBuild = CursorUtil.d(_cursor, "appBuild");
      final int _cursorIndexOfAppDistributor = CursorUtil.d(_cursor, "appDistributor");
      final int _cursorIndexOfClientBlock = CursorUtil.d(_cursor, "clientBlock");
      final int _cursorIndexOfAppVersion = CursorUtil.d(_cursor, "appVersion");
      final int _cursorIndexOfApplicationLanguage = CursorUtil.d(_cursor, "applicationLanguage");
      final int _cursorIndexOfAppVersionNumber = CursorUtil.d(_cursor, "appVersionNumber");
      final int _cursorIndexOfCustomIdentifiers = CursorUtil.d(_cursor, "customIdentifiers");
      final int _cursorIndexOfUtm = CursorUtil.d(_cursor, "utm");
      final ProfileDBEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpOwnId;
        _tmpOwnId = _cursor.getInt(_cursorIndexOfOwnId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpHashUserLoginId;
        _tmpHashUserLoginId = _cursor.getString(_cursorIndexOfHashUserLoginId);
        final String _tmpAppBuild;
        _tmpAppBuild = _cursor.getString(_cursorIndexOfAppBuild);
        final String _tmpAppDistributor;
        _tmpAppDistributor = _cursor.getString(_cursorIndexOfAppDistributor);
        final String _tmpClientBlock;
        _tmpClientBlock = _cursor.getString(_cursorIndexOfClientBlock);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        final String _tmpApplicationLanguage;
        _tmpApplicationLanguage = _cursor.getString(_cursorIndexOfApplicationLanguage);
        final String _tmpAppVersionNumber;
        _tmpAppVersionNumber = _cursor.getString(_cursorIndexOfAppVersionNumber);
        final String _tmpCustomIdentifiers;
        // customIdentifiers and utm each get their own isNull check, so a NULL in one leaves the
        // other's value intact.
        if (_cursor.isNull(_cursorIndexOfCustomIdentifiers)) {
          _tmpCustomIdentifiers = null;
        } else {
          _tmpCustomIdentifiers = _cursor.getString(_cursorIndexOfCustomIdentifiers);
        }
        final Map<String, String> _tmpCustomIdentifiers_1 = AnalyticsPropertiesDBConverter.instance.deserialize(_tmpCustomIdentifiers);
        final String _tmpUtm;
        if (_cursor.isNull(_cursorIndexOfUtm)) {
          _tmpUtm = null;
        } else {
          _tmpUtm = _cursor.getString(_cursorIndexOfUtm);
        }
        // utm is deserialized on its own; it becomes the last constructor argument, matching its
        // last position in the insert.
        final Map<String, String> _tmpUtm_1 = AnalyticsPropertiesDBConverter.instance.deserialize(_tmpUtm);
        // Argument order matches the twelve insert columns, with the two deserialized maps at the
        // end.
        _result = new ProfileDBEntity(_tmpOwnId,_tmpDeviceId,_tmpSessionId,_tmpHashUserLoginId,_tmpAppBuild,_tmpAppDistributor,_tmpClientBlock,_tmpAppVersion,_tmpApplicationLanguage,_tmpAppVersionNumber,_tmpCustomIdentifiers_1,_tmpUtm_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other reads: close the cursor, then release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the largest _id; with ids 3, 7 and 12 it returns row 12. On an empty
  // table MAX yields NULL, _id = NULL matches no row, and the method returns null.
  @Override
  public MetaDBEntity getLatestMeta() {
    final String _sql = "SELECT * FROM sba_meta WHERE _id = (SELECT MAX(_id) FROM sba_meta)";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.d();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.d(_cursor, "_id");
      final int _cursorIndexOfApiKey = CursorUtil.d(_cursor, "apiKey");
      final int _cursorIndexOfSdkVersion = CursorUtil.d(_cursor, "sdkVersion");
      final int _cursorIndexOfDeviceVendor = CursorUtil.d(_cursor, "deviceVendor");
      final int _cursorIndexOfDeviceModel = CursorUtil.d(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceMemorySize = CursorUtil.d(_cursor, "deviceMemorySize");
      final int _cursorIndexOfOperationSystemVersion = CursorUtil.d(_cursor, "operationSystemVersion");
      final int _cursorIndexOfSystemLanguage = CursorUtil.d(_cursor, "systemLanguage");
      final int _cursorIndexOfScreenSize = CursorUtil.d(_cursor, "screenSize");
      final int _cursorIndexOfApplicationName = CursorUtil.d(_cursor, "applicationName");
      final int _cursorIndexOfDeviceAbi = CursorUtil.d(_cursor, "deviceAbi");
      final int _cursorIndexOfCustomIdentifiers = CursorUtil.d(_cursor, "customIdentifiers");
      final MetaDBEntity _result;
      // At most one row can match, because the outer _id comparison uses the single MAX value.
      if (_cursor.moveToFirst()) {
        final int _tmpOwnId;
        _tmpOwnId = _cursor.getInt(_cursorIndexOfOwnId);
        final String _tmpApiKey;
        _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        final String _tmpSdkVersion;
        _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        final String _tmpDeviceVendor;
        _tmpDeviceVendor = _cursor.getString(_cursorIndexOfDeviceVendor);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        final String _tmpDeviceMemorySize;
        _tmpDeviceMemorySize = _cursor.getString(_cursorIndexOfDeviceMemorySize);
        final String _tmpOperationSystemVersion;
        _tmpOperationSystemVersion = _cursor.getString(_cursorIndexOfOperationSystemVersion);
        final String _tmpSystemLanguage;
        _tmpSystemLanguage = _cursor.getString(_cursorIndexOfSystemLanguage);
        final String _tmpScreenSize;
        _tmpScreenSize = _cursor.getString(_cursorIndexOfScreenSize);
        final String _tmpApplicationName;
        _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName);
        final String _tmpDeviceAbi;
        _tmpDeviceAbi = _cursor.getString(_cursorIndexOfDeviceAbi);
        final String _tmpCustomIdentifiers;
        if (_cursor.isNull(_cursorIndexOfCustomIdentifiers)) {
          _tmpCustomIdentifiers = null;
        } else {
          _tmpCustomIdentifiers = _cursor.getString(_cursorIndexOfCustomIdentifiers);
        }
        final Map<String, String> _tmpCustomIdentifiers_1 = AnalyticsPropertiesDBConverter.instance.deserialize(_tmpCustomIdentifiers);
        _result = new MetaDBEntity(_tmpOwnId,_tmpApiKey,_tmpSdkVersion,_tmpDeviceVendor,_tmpDeviceModel,_tmpDeviceMemorySize,_tmpOperationSystemVersion,_tmpSystemLanguage,_tmpScreenSize,_tmpApplicationName,_tmpDeviceAbi,_tmpCustomIdentifiers_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same MAX(_id) rule for sba_profile. Because any nonzero ownId passes through nullif unchanged,
  // the row chosen is the one with the highest id, which need not be the one written last.
  @Override
  public ProfileDBEntity getLatestProfile() {
    final String _sql = "SELECT * FROM sba_profile WHERE _id = (SELECT MAX(_id) FROM sba_profile)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.d();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfOwnId = CursorUtil.d(_cursor, "_id");
      final int _cursorIndexOfDeviceId = CursorUtil.d(_cursor, "deviceId");
      final int _cursorIndexOfSessionId = CursorUtil.d(_cursor, "sessionId");
      final int _cursorIndexOfHashUserLoginId = CursorUtil.d(_cursor, "hashUserLoginId");
      final int _cursorIndexOfAppBuild = CursorUtil.d(_cursor, "appBuild");
      final int _cursorIndexOfAppDistributor = CursorUtil.d(_cursor, "appDistributor");
      final int _cursorIndexOfClientBlock = CursorUtil.d(_cursor, "clientBlock");
      final int _cursorIndexOfAppVersion = CursorUtil.d(_cursor, "appVersion");
      final int _cursorIndexOfApplicationLanguage = CursorUtil.d(_cursor, "applicationLanguage");
      final int _cursorIndexOfAppVersionNumber = CursorUtil.d(_cursor, "appVersionNumber");
      final int _cursorIndexOfCustomIdentifiers = CursorUtil.d(_cursor, "customIdentifiers");
      final int _cursorIndexOfUtm = CursorUtil.d(_cursor, "utm");
      final ProfileDBEntity _result;
      // An empty sba_profile leaves the cursor with no first row, and the method returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpOwnId;
        _tmpOwnId = _cursor.getInt(_cursorIndexOfOwnId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpHashUserLoginId;
        _tmpHashUserLoginId = _cursor.getString(_cursorIndexOfHashUserLoginId);
        final String _tmpAppBuild;
        _tmpAppBuild = _cursor.getString(_cursorIndexOfAppBuild);
        final String _tmpAppDistributor;
        _tmpAppDistributor = _cursor.getString(_cursorIndexOfAppDistributor);
        final String _tmpClientBlock;
        _tmpClientBlock = _cursor.getString(_cursorIndexOfClientBlock);
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        final String _tmpApplicationLanguage;
        _tmpApplicationLanguage = _cursor.getString(_cursorIndexOfApplicationLanguage);
        final String _tmpAppVersionNumber;
        _tmpAppVersionNumber = _cursor.getString(_cursorIndexOfAppVersionNumber);
        final String _tmpCustomIdentifiers;
        if (_cursor.isNull(_cursorIndexOfCustomIdentifiers)) {
          _tmpCustomIdentifiers = null;
        } else {
          _tmpCustomIdentifiers = _cursor.getString(_cursorIndexOfCustomIdentifiers);
        }
        // The map columns are read as in getProfileById: NULL becomes a Java null before
        // deserialize.
        final Map<String, String> _tmpCustomIdentifiers_1 = AnalyticsPropertiesDBConverter.instance.deserialize(_tmpCustomIdentifiers);
        final String _tmpUtm;
        if (_cursor.isNull(_cursorIndexOfUtm)) {
          _tmpUtm = null;
        } else {
          _tmpUtm = _cursor.getString(_cursorIndexOfUtm);
        }
        final Map<String, String> _tmpUtm_1 = AnalyticsPropertiesDBConverter.instance.deserialize(_tmpUtm);
        // Same twelve-argument mapping as getProfileById, so both profile reads must change
        // together when a column is added.
        _result = new ProfileDBEntity(_tmpOwnId,_tmpDeviceId,_tmpSessionId,_tmpHashUserLoginId,_tmpAppBuild,_tmpAppDistributor,_tmpClientBlock,_tmpAppVersion,_tmpApplicationLanguage,_tmpAppVersionNumber,_tmpCustomIdentifiers_1,_tmpUtm_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor first, then query release, on every exit from the try block.
      _cursor.close();
      _statement.release();
    }
  }
}
