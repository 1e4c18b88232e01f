/*
 * Room database implementation backing a single table, spin_and_win_history, whose rows hold a
 * date text, a nullable epoch, a prizeName and an msisdn, keyed by an autoincrementing id and
 * indexed on (epoch, msisdn). createOpenHelper hands Room a delegate that creates, drops and
 * validates that schema and forwards create, open and destructive-migration events to every
 * registered callback. createInvalidationTracker watches only that table, so observers are told
 * when its rows change. getDao lazily builds one RemoteDataSource2Impl bound to this database.
 * clearAllTables deletes every row, then compacts the file.
 */
package mm.cws.telenor.app.game.spinAndWin.data.local;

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
import unnamed.RemoteDataSource2;
import unnamed.RemoteDataSource2Impl;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class SpinAndWinDatabase_Impl extends SpinAndWinDatabase {
  private volatile RemoteDataSource2 _remoteDataSource2;

  @Override
  public void clearAllTables() {
    // Room's guard against running on the main thread, because the delete, WAL checkpoint and
    // VACUUM below all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `spin_and_win_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the full WAL checkpoint sees the committed delete and writes
      // it into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so if a caller's outer transaction is still
      // open the space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so both maps stay empty and the tracker observes the
    // one named table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "spin_and_win_history");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1; the first hash passed below is the same string
    // createAllTables writes into room_master_table, which Room compares on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // epoch is the only nullable column; date, prizeName and msisdn are NOT NULL, so inserting
        // a null in any of them fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `spin_and_win_history` (`date` TEXT NOT NULL, `epoch` INTEGER, `prizeName` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_spin_and_win_history_epoch_msisdn` ON `spin_and_win_history` (`epoch`, `msisdn`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8150aa3559c2eeffeb1fe3565dd3b4bb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `spin_and_win_history`");
        // After dropping the table, each registered callback gets onDestructiveMigration so it can
        // react to the lost data.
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
        // The opened database is stored before the invalidation tracker is set up, since the
        // tracker issues its setup statements against it.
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
        // Drops any FTS sync triggers before a migration so they can be recreated afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of the table (five columns, id as primary key position 1, no
        // foreign keys, one ascending index) and compares it with what TableInfo.read finds on
        // disk.
        final HashMap<String, TableInfo.Column> _columnsSpinAndWinHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsSpinAndWinHistory.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpinAndWinHistory.put("epoch", new TableInfo.Column("epoch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpinAndWinHistory.put("prizeName", new TableInfo.Column("prizeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpinAndWinHistory.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpinAndWinHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpinAndWinHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpinAndWinHistory = new HashSet<TableInfo.Index>(1);
        _indicesSpinAndWinHistory.add(new TableInfo.Index("index_spin_and_win_history_epoch_msisdn", false, Arrays.asList("epoch", "msisdn"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSpinAndWinHistory = new TableInfo("spin_and_win_history", _columnsSpinAndWinHistory, _foreignKeysSpinAndWinHistory, _indicesSpinAndWinHistory);
        final TableInfo _existingSpinAndWinHistory = TableInfo.read(db, "spin_and_win_history");
        // A mismatch returns an invalid result carrying both Expected and Found descriptions,
        // which Room reports as an error instead of opening the database.
        if (!_infoSpinAndWinHistory.equals(_existingSpinAndWinHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "spin_and_win_history(mm.cws.telenor.app.game.spinAndWin.data.local.LocalSpinWinHistoryEntity).\n"
                  + " Expected:\n" + _infoSpinAndWinHistory + "\n"
                  + " Found:\n" + _existingSpinAndWinHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8150aa3559c2eeffeb1fe3565dd3b4bb", "3b50dd7baff5d579b23ab367faa44cec");
    // The helper is configured with the database name from Room's configuration and the callback
    // above, then built by whichever open-helper factory that configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so both this list and the required spec set below are
   * empty.
   */
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type-converter classes the DAO needs, as reported by RemoteDataSource2Impl
    // itself.
    _typeConvertersMap.put(RemoteDataSource2.class, RemoteDataSource2Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RemoteDataSource2 getDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once set, and
    // the second null check inside the lock stops two threads from each building a DAO.
    if (_remoteDataSource2 != null) {
      return _remoteDataSource2;
    } else {
      synchronized(this) {
        if(_remoteDataSource2 == null) {
          _remoteDataSource2 = new RemoteDataSource2Impl(this);
        }
        return _remoteDataSource2;
      }
    }
  }
}
