/*
 * Concrete FlexiHistoryDatabase: createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, opens and validates the version 2 schema, while daoAccess lazily hands out one shared
 * FlexiHistoryDao_Impl. The invalidation tracker watches the FlexiHistory table, which is what
 * lets the DAO's LiveData refresh after inserts, and onOpen initialises it before user callbacks
 * run. The CREATE TABLE statement, the DAO's insert column list and the expected columns in
 * onValidateSchema describe the same eleven columns and must change together.
 */
package mm.cws.telenor.app.mvp.model.flexiHistory;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlexiHistoryDatabase_Impl extends FlexiHistoryDatabase {
  // Cached DAO; volatile so a thread reading it outside the lock sees a fully built instance.
  private volatile FlexiHistoryDao _flexiHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(2) is the schema version; opening a version 1 file needs the 1 to 2 migration that
    // the repository adds to the builder.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a fresh file; id is INTEGER PRIMARY KEY AUTOINCREMENT and every other column is
        // nullable, matching FlexiHistory's fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlexiHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msisdn` TEXT, `date` TEXT, `savings` INTEGER, `amount` REAL, `selectedDay` TEXT, `selectedVoice` TEXT, `selectedInternet` TEXT, `selectedSMS` TEXT, `selectedVoiceType` TEXT, `selectedService` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is also the first hash passed to RoomOpenHelper below; change both together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c6ad852729fe26941100b591b3591b1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only FlexiHistory is dropped here; each registered callback is then told that a
        // destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `FlexiHistory`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection and starts change tracking before the user onOpen callbacks,
        // so they can already query.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before migrating; this schema defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFlexiHistory = new HashMap<String, TableInfo.Column>(11);
        // Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom): only id is
        // NOT NULL and first in the key; every other column is nullable with no default.
        _columnsFlexiHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFlexiHistory.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, 1));
        _columnsFlexiHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsFlexiHistory.put("savings", new TableInfo.Column("savings", "INTEGER", false, 0, null, 1));
        _columnsFlexiHistory.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
        _columnsFlexiHistory.put("selectedDay", new TableInfo.Column("selectedDay", "TEXT", false, 0, null, 1));
        _columnsFlexiHistory.put("selectedVoice", new TableInfo.Column("selectedVoice", "TEXT", false, 0, null, 1));
        _columnsFlexiHistory.put("selectedInternet", new TableInfo.Column("selectedInternet", "TEXT", false, 0, null, 1));
        _columnsFlexiHistory.put("selectedSMS", new TableInfo.Column("selectedSMS", "TEXT", false, 0, null, 1));
        _columnsFlexiHistory.put("selectedVoiceType", new TableInfo.Column("selectedVoiceType", "TEXT", false, 0, null, 1));
        _columnsFlexiHistory.put("selectedService", new TableInfo.Column("selectedService", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFlexiHistory = new HashSet(0);
        final HashSet _indicesFlexiHistory = new HashSet(0);
        final TableInfo _infoFlexiHistory = new TableInfo("FlexiHistory", _columnsFlexiHistory, _foreignKeysFlexiHistory, _indicesFlexiHistory);
        // Reads the table as it exists on disk; any difference in columns, types, nullability,
        // keys or indices fails validation, and the message lists both the expected and the found
        // layout.
        final TableInfo _existingFlexiHistory = TableInfo.read(db, "FlexiHistory");
        if (! _infoFlexiHistory.equals(_existingFlexiHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "FlexiHistory(mm.cws.telenor.app.mvp.model.flexiHistory.FlexiHistory).\n"
                  + " Expected:\n" + _infoFlexiHistory + "\n"
                  + " Found:\n" + _existingFlexiHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1c6ad852729fe26941100b591b3591b1", "5c3e24ef108c6ed7efa9c7d964f3b77e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The configured factory builds the SQLite helper with the database name and this delegate as
    // its callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only FlexiHistory is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FlexiHistory");
  }

  @Override
  public void clearAllTables() {
    // Does blocking disk work, so calling it on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FlexiHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete ends, a full WAL checkpoint and then VACUUM shrink the file; VACUUM is
      // skipped while an outer transaction is still open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its empty converter list.
    _typeConvertersMap.put(FlexiHistoryDao.class, FlexiHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // This database declares no auto-migration specs and no auto-migrations; the manual Migration
    // objects handle upgrades.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FlexiHistoryDao daoAccess() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock keeps two threads from building separate DAOs.
    if (_flexiHistoryDao != null) {
      return _flexiHistoryDao;
    } else {
      synchronized(this) {
        if(_flexiHistoryDao == null) {
          _flexiHistoryDao = new FlexiHistoryDao_Impl(this);
        }
        return _flexiHistoryDao;
      }
    }
  }
}
