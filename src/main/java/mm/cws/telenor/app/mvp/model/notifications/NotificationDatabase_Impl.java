/*
 * Concrete Room database for the Notification table at schema version 2. createOpenHelper supplies
 * the callbacks Room runs when the file is created, opened, migrated or wiped. They create or drop
 * the table, check its columns against the expected layout, and forward each event to any
 * registered RoomDatabase.Callback. The invalidation tracker watches the Notification table so the
 * DAO's LiveData queries rerun after writes. daoAccess lazily builds a single DAO that all callers
 * share.
 */
package mm.cws.telenor.app.mvp.model.notifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDatabase_Impl extends NotificationDatabase {
  // This is volatile so that the unlocked first read in daoAccess sees a fully built DAO published
  // by another thread.
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version. An older file is first brought up through the migrations given to
    // the builder, such as the repository's 1-to-2 step, and the schema check below then runs.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a new file. It creates the table in its version 2 shape, including banner,
        // and stores the identity hash that Room compares on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` TEXT, `title` TEXT, `description` TEXT, `link` TEXT, `created_at` INTEGER, `isSeen` INTEGER, `banner` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c55188127c3a49d9e070bae1ebb35a5e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration. The table and all its rows are dropped before each
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database in the base class and starts the invalidation tracker before
        // any callback runs, so table observers are in place by the time callback code sees the
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run; the shown schema has no
        // such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table has eight columns, each with a type, a nullability and a primary-key
        // position, and no foreign keys or indices. Any difference from the live table returns a
        // failed result that carries both descriptions, and Room rejects the open with it. For
        // example, a version 1 file that skipped the banner step fails here.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(8);
        // true marks id as NOT NULL, and 1 is its position in the primary key. Every other column
        // is nullable with position 0.
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotification.put("notification_id", new TableInfo.Column("notification_id", "TEXT", false, 0, null, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotification.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNotification.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsNotification.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
        _columnsNotification.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", false, 0, null, 1));
        _columnsNotification.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotification = new HashSet(0);
        final HashSet _indicesNotification = new HashSet(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(mm.cws.telenor.app.mvp.model.notifications.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c55188127c3a49d9e070bae1ebb35a5e", "a5beffa3a5a037151ea42e010e8b8104");
    // The factory from the configuration opens the file under the configured name, and the
    // RoomOpenHelper above receives its create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so Notification is the only tracked table.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because this method deletes rows and may vacuum synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends and flushes the write-ahead log into the
      // main file. The inTransaction check skips VACUUM while any transaction is still open,
      // because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is only run outside write-ahead logging mode
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with its converter list, which is empty.
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations or specs exist, so upgrades depend only on migrations added through the
    // builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NotificationDao daoAccess() {
    // The fast path returns the cached DAO without locking. Otherwise the check is repeated under
    // the lock, so two threads racing here still create only one instance.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}
