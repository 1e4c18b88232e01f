/*
 * Defines a Room database with a single Notification table at schema version 3. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens the schema, then passes
 * that callback to the configured SQLite helper factory. The invalidation tracker watches the same
 * table, clearAllTables empties it in a transaction, and notificationDao lazily creates one
 * RoomNotificationDao shared by all callers. The table definition appears in createAllTables,
 * onValidateSchema and createInvalidationTracker, and all three must stay in step, because a
 * mismatch fails validation when the database opens.
 */
package mm.cws.telenor.app.dashboard.notifications.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.NotificationDao;
import unnamed.RoomNotificationDao;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;

public final class NotificationDatabase_Impl extends NotificationDatabase {
  /**
   * Filled lazily by notificationDao. It is volatile so that a DAO created under the lock is
   * visible to threads that take the unlocked fast path.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 3 passed to Delegate is the schema version. The first string after the delegate is the
    // identity hash that createAllTables writes into room_master_table, and Room compares the
    // stored value against it on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // roomId is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting it as null lets SQLite assign
        // an ever-increasing id. isSeen is the only column declared NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `title` TEXT, `description` TEXT, `link` TEXT, `created_at` INTEGER, `isSeen` INTEGER NOT NULL, `banner` TEXT, `date` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. It must equal the first hash argument given to
        // RoomOpenHelper, or the next open reports a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fddd2d467777478e1d3c48f643eaec03')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs on a destructive migration. The table is dropped first, and then each registered
        // callback is notified so it can react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before any user callback runs,
        // so callbacks that query or observe the database find it ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration step so that leftover FTS sync triggers cannot fire during
        // schema changes.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Each Column takes a name, a type affinity, a not-null flag, a primary-key position (0
        // means not part of the key), a default value and a creation source. Here roomId is key
        // position 1 and only isSeen is not-null, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(9);
        _columnsNotification.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, 1));
        _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotification.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNotification.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsNotification.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
        _columnsNotification.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
        _columnsNotification.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotification = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        // TableInfo.equals compares columns, foreign keys and indices. Any drift, for example
        // isSeen created without NOT NULL, returns false with both descriptions, and Room then
        // rejects the open.
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(mm.cws.telenor.app.dashboard.notifications.model.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fddd2d467777478e1d3c48f643eaec03", "d69f382ecf619ce8a5a1aca969444620");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Notification is observed. The shadow-table and view maps are empty because the schema
    // has no FTS tables or views.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the delete, checkpoint and VACUUM all do blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletion into the main
      // database file. VACUUM then compacts the file, but only when no outer transaction is still
      // open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Maps the DAO interface to the converter classes its implementation declares, so Room can
    // check that each one was supplied.
    _typeConvertersMap.put(NotificationDao.class, RoomNotificationDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // A new, empty set is returned each call: this database declares no auto-migration specs.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(
      final Map autoMigrationSpecs) {
    // No auto-migrations are declared, so any version change must be handled by migrations
    // supplied elsewhere or by a destructive rebuild.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking: the unlocked read serves the common case, and the recheck under the
    // lock ensures that concurrent first callers all receive the same instance.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new RoomNotificationDao(this);
        }
        return _notificationDao;
      }
    }
  }
}
