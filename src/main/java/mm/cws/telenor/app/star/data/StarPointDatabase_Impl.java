/*
 * Implements the Room database over one table, star_point_favorite, whose rows pair a shortCode
 * and an msisdn under an auto-incremented id. Room calls createOpenHelper to build the SQLite
 * helper. Its delegate creates the table at schema version 1 and checks on each open that the
 * table matches the entity. It also hands the opened database to the invalidation tracker, which
 * watches this one table so observing queries re-run after writes. getStarPointDao builds the DAO
 * lazily once and returns that same instance to every caller.
 */
package mm.cws.telenor.app.star.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import unnamed.StarPointDao;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

/**
 * Room implementation of StarPointDatabase over the single table star_point_favorite (the
 * offers' favourites).
 */
public final class StarPointDatabase_Impl extends StarPointDatabase {
  /**
   * Volatile so that the double-checked lock in getStarPointDao publishes the built DAO to other
   * threads.
   */
  private volatile StarPointDao _starPointDao;

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, so clearing the table has to be
    // done off it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `star_point_favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded. The full checkpoint
      // writes the write-ahead log back into the database file, and VACUUM only runs when no outer
      // transaction is still open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only star_point_favorite is tracked, with no shadow tables or views mapping to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "star_point_favorite");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; a file at another version goes through Room's migration
    // handling instead of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `star_point_favorite` (`shortCode` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares the hash stored in row 42 with the identity hash passed to RoomOpenHelper
        // below, which is how it detects a schema that changed without a migration.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1c0e7a2f4d9e36a8c1b7d0e2f3a4c5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `star_point_favorite`");
        // Checked for null because the builder may have registered no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the tracker initialised before the callbacks hear onOpen, so
        // a callback that queries already has both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected table has three non-null columns, with id as the only primary-key column
        // (position 1, the others 0) and no foreign keys or indices. TableInfo.read reads the same
        // facts from the file. Any difference, such as a nullable msisdn, returns false with both
        // descriptions, and Room refuses to open the database.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(3);
        _columnsFavorites.put("shortCode", new TableInfo.Column("shortCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("star_point_favorite", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(db, "star_point_favorite");
        if (!_infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "star_point_favorite(mm.cws.telenor.app.star.data.model.StarPointFavorite).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1c0e7a2f4d9e36a8c1b7d0e2f3a4c5", "5b1c0e7a2f4d9e36a8c1b7d0e2f3a4c5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto migrations are declared, so this list and the required specs set are both empty.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO is mapped to an empty list because it needs no type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StarPointDao.class, new ArrayList<Class<?>>());
    return _typeConvertersMap;
  }

  @Override
  public StarPointDao getStarPointDao() {
    // Fast path without the lock. The locked re-check means two threads racing here still build
    // only one StarPointDao_Impl.
    if (_starPointDao != null) {
      return _starPointDao;
    } else {
      synchronized(this) {
        if(_starPointDao == null) {
          _starPointDao = new StarPointDao_Impl(this);
        }
        return _starPointDao;
      }
    }
  }
}
