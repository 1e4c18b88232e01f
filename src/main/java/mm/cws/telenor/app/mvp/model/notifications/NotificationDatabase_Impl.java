package mm.cws.telenor.app.mvp.model.notifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.bp6;
import unnamed.cc1;
import unnamed.do7;
import unnamed.dp6;
import unnamed.eo7;
import unnamed.ke1;
import unnamed.qr7;
import unnamed.xy4;
import unnamed.yv;

/**
 * Schema and open logic for NotificationDatabase. The table definition here must stay in step with
 * the statements in NotificationDao_Impl and with MIGRATION_1_2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDatabase_Impl extends NotificationDatabase {
  private volatile NotificationDao _notificationDao;

  @Override
  protected eo7 createOpenHelper(ke1 configuration) {
    final dp6 _openCallback = new dp6(configuration, new dp6.b(2) {
      @Override
      public void createAllTables(do7 _db) {
        // banner is the column MIGRATION_1_2 adds, so a fresh install and a migrated database end
        // with the same columns.
        _db.s("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` TEXT, `title` TEXT, `description` TEXT, `link` TEXT, `created_at` INTEGER, `isSeen` INTEGER, `banner` TEXT)");
        _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the same identity hash that is passed first to the open callback below. The
        // two are kept equal.
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c55188127c3a49d9e070bae1ebb35a5e')");
      }

      @Override
      public void dropAllTables(do7 _db) {
        // Only the Notification table is dropped, and room_master_table is left in place.
        _db.s("DROP TABLE IF EXISTS `Notification`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((bp6.b) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void onCreate(do7 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((bp6.b) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(do7 _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((bp6.b) mCallbacks.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(do7 _db) {
        cc1.b(_db);
      }

      @Override
      public void onPostMigrate(do7 _db) {
      }

      @Override
      public dp6.c onValidateSchema(do7 _db) {
        final HashMap<String, qr7.a> _columnsNotification = new HashMap<String, qr7.a>(8);
        // id is the only primary-key column and the only NOT NULL one. Every other column is
        // nullable with no default.
        _columnsNotification.put("id", new qr7.a("id", "INTEGER", true, 1, null, 1));
        _columnsNotification.put("notification_id", new qr7.a("notification_id", "TEXT", false, 0, null, 1));
        _columnsNotification.put("title", new qr7.a("title", "TEXT", false, 0, null, 1));
        _columnsNotification.put("description", new qr7.a("description", "TEXT", false, 0, null, 1));
        _columnsNotification.put("link", new qr7.a("link", "TEXT", false, 0, null, 1));
        _columnsNotification.put("created_at", new qr7.a("created_at", "INTEGER", false, 0, null, 1));
        _columnsNotification.put("isSeen", new qr7.a("isSeen", "INTEGER", false, 0, null, 1));
        _columnsNotification.put("banner", new qr7.a("banner", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotification = new HashSet(0);
        final HashSet _indicesNotification = new HashSet(0);
        final qr7 _infoNotification = new qr7("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final qr7 _existingNotification = qr7.a(_db, "Notification");
        // Any difference in columns, types, nullability or keys between the expected and actual
        // table fails validation. The message lists both.
        if (! _infoNotification.equals(_existingNotification)) {
          return new dp6.c(false, "Notification(mm.cws.telenor.app.mvp.model.notifications.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        return new dp6.c(true, null);
      }
    }, "c55188127c3a49d9e070bae1ebb35a5e", "a5beffa3a5a037151ea42e010e8b8104");
    final eo7.b _sqliteConfig = eo7.b.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final eo7 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.d createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.d(this, _shadowTablesMap, _viewTables, "Notification");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final do7 _db = super.getOpenHelper().d0();
    try {
      super.beginTransaction();
      // Rows are deleted inside a transaction. The checkpoint and the optional VACUUM in finally
      // run whether or not the delete succeeded.
      _db.s("DELETE FROM `Notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.e0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is only run outside write-ahead logging mode
      if (!_db.z0()) {
        _db.s("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends yv>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends yv>> _autoMigrationSpecsSet = new HashSet<Class<? extends yv>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<xy4> getAutoMigrations(
      Map<Class<? extends yv>, yv> autoMigrationSpecs) {
    // No automatic migrations are declared, so upgrades depend on MIGRATION_1_2 registered in
    // NotificationRepository.
    List<xy4> _autoMigrations = new ArrayList<xy4>();
    return _autoMigrations;
  }

  @Override
  public NotificationDao daoAccess() {
    // Double-checked locking on the volatile field creates only one NotificationDao_Impl per
    // database. Once it exists, the fast path skips the lock.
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
