/*
 * Defines a Room database with one table, RewardsItemEntity, whose only column is the non-null
 * text primary key keyword. createOpenHelper supplies a schema delegate at version 2 that creates,
 * drops, validates and opens the tables. createInvalidationTracker watches that table for changes.
 * rewardsDao lazily builds a single RewardsItemDaoImpl bound to this database. clearAllTables
 * deletes every row in a transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package mm.cws.telenor.app.point_system.data.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import unnamed.RewardsRepository;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.RewardsItemDaoImpl;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PointAllRewardsDatabase_Impl extends PointAllRewardsDatabase {
  // Read without the lock on the fast path in rewardsDao, so it is volatile to publish a fully
  // constructed DAO.
  private volatile RewardsRepository _rewardsItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2; the two hash strings passed after the delegate are what RoomOpenHelper compares
    // with the stored row to decide whether the file's schema matches this code.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RewardsItemEntity` (`keyword` TEXT NOT NULL, PRIMARY KEY(`keyword`))");
        // Room keeps its schema identity hash in a single row of this table and reads it back on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4c859771261e068233862916b504b2d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; each registered callback then hears of the destructive
        // migration, and mCallbacks may be null when none were added.
        _db.execSQL("DROP TABLE IF EXISTS `RewardsItemEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // those callbacks can already query through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: keyword is TEXT, not null and primary-key column 1 with no default, and
        // the table has no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsRewardsItemEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsRewardsItemEntity.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysRewardsItemEntity = new HashSet<>(0);
        final HashSet _indicesRewardsItemEntity = new HashSet<>(0);
        final TableInfo _infoRewardsItemEntity = new TableInfo("RewardsItemEntity", _columnsRewardsItemEntity, _foreignKeysRewardsItemEntity, _indicesRewardsItemEntity);
        final TableInfo _existingRewardsItemEntity = TableInfo.read(_db, "RewardsItemEntity");
        // Any difference from the table read from the open file returns an invalid result carrying
        // both descriptions, and opening the database fails.
        if (! _infoRewardsItemEntity.equals(_existingRewardsItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RewardsItemEntity(mm.cws.telenor.app.point_system.data.model.RewardsItemEntity).\n"
                  + " Expected:\n" + _infoRewardsItemEntity + "\n"
                  + " Found:\n" + _existingRewardsItemEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d4c859771261e068233862916b504b2d", "440b3cafc0e7a3ae2739c76d2cc19d92");
    // The file name comes from the Room configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views exist, so only RewardsItemEntity is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RewardsItemEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RewardsItemEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls the delete back if setTransactionSuccessful was never
      // reached.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the RewardsItemDaoImpl.emptyKeywordList() result as the converter class list for
    // the RewardsRepository DAO.
    _typeConvertersMap.put(RewardsRepository.class, RewardsItemDaoImpl.emptyKeywordList());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public RewardsRepository rewardsDao() {
    // Returns without locking once the DAO exists; the locked recheck keeps a second thread from
    // replacing it.
    if (_rewardsItemDao != null) {
      return _rewardsItemDao;
    } else {
      synchronized(this) {
        if(_rewardsItemDao == null) {
          _rewardsItemDao = new RewardsItemDaoImpl(this);
        }
        return _rewardsItemDao;
      }
    }
  }
}
