/*
 * Defines a Room database at schema version 5 with two tables, InstantWinHistory and
 * united_win_history, each with one secondary index. createOpenHelper builds a RoomOpenHelper
 * delegate whose create, drop, validate and open steps all follow that two-table schema, then
 * hands the callback to the configured SQLite helper factory. The invalidation tracker watches
 * both tables, and clearAllTables empties both in one transaction. getDao and getAlternateDao each
 * lazily create a single shared DAO, one per table. Any change to a table must be mirrored in
 * createAllTables, onValidateSchema and the tracker's table list.
 */
package mm.cws.telenor.app.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.InstantWinHistoryDaoImpl;
import unnamed.RemoteDataSource;
import unnamed.RewardHistoryStore;
import unnamed.UnitedWinHistoryDaoImpl;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Filled lazily by getDao with an InstantWinHistoryDaoImpl. It is volatile so the instance is
   * safely published to the unlocked fast path.
   */
  private volatile RewardHistoryStore _instantWinHistoryDao;

  /**
   * Filled lazily by getAlternateDao with a UnitedWinHistoryDaoImpl, under the same volatile
   * publication rule.
   */
  private volatile RemoteDataSource _unitedWinHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 5 passed to Delegate is the schema version. The first hash string after the delegate
    // must match the value that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The primary key is composite, so rows are unique per (id, msisdn, game_name). For
        // example, id 7 can appear once for each number and game pair, and a second row with the
        // same three values collides.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InstantWinHistory` (`id` INTEGER NOT NULL, `descEn` TEXT, `descMm` TEXT, `descMy` TEXT, `descZh` TEXT, `epoch` INTEGER, `titleEn` TEXT, `titleMm` TEXT, `titleMy` TEXT, `titleZh` TEXT, `winTime` TEXT, `msisdn` TEXT NOT NULL, `game_name` TEXT NOT NULL, PRIMARY KEY(`id`, `msisdn`, `game_name`))");
        // This index speeds lookups filtered by msisdn and game_name together. onValidateSchema
        // expects its name and column order exactly.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_InstantWinHistory_msisdn_game_name` ON `InstantWinHistory` (`msisdn`, `game_name`)");
        // id is declared last but is the only key column. AUTOINCREMENT lets SQLite assign an
        // increasing value when an insert leaves it unset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `united_win_history` (`date` TEXT, `epoch` INTEGER, `title` TEXT, `msisdn` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_united_win_history_epoch_msisdn` ON `united_win_history` (`epoch`, `msisdn`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which must equal the first hash argument passed to
        // RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '585ee5c81ed9986dcfeb90b86f8e9000')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Both tables are dropped before the callbacks are told about the destructive migration,
        // so the callbacks see an empty schema.
        db.execSQL("DROP TABLE IF EXISTS `InstantWinHistory`");
        db.execSQL("DROP TABLE IF EXISTS `united_win_history`");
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
        // The database reference and invalidation tracker are set up before the user callbacks
        // run, so the callbacks can query and observe immediately.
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
        // Runs before any migration so that FTS sync triggers cannot fire while tables change.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsInstantWinHistory = new HashMap<String, TableInfo.Column>(13);
        // Key positions 1, 2 and 3 for id, msisdn and game_name follow the order of the PRIMARY
        // KEY clause. Reordering that clause without updating these positions fails validation.
        _columnsInstantWinHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInstantWinHistory.put("descEn", new TableInfo.Column("descEn", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("descMm", new TableInfo.Column("descMm", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("descMy", new TableInfo.Column("descMy", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("descZh", new TableInfo.Column("descZh", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("epoch", new TableInfo.Column("epoch", "INTEGER", false, 0, null, 1));
        _columnsInstantWinHistory.put("titleEn", new TableInfo.Column("titleEn", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("titleMm", new TableInfo.Column("titleMm", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("titleMy", new TableInfo.Column("titleMy", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("titleZh", new TableInfo.Column("titleZh", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("winTime", new TableInfo.Column("winTime", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 2, null, 1));
        _columnsInstantWinHistory.put("game_name", new TableInfo.Column("game_name", "TEXT", true, 3, null, 1));
        final HashSet _foreignKeysInstantWinHistory = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesInstantWinHistory = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique flag (false), indexed columns, and one sort order
        // per column. These must match the CREATE INDEX statement.
        _indicesInstantWinHistory.add(new TableInfo.Index("index_InstantWinHistory_msisdn_game_name", false, Arrays.asList("msisdn", "game_name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoInstantWinHistory = new TableInfo("InstantWinHistory", _columnsInstantWinHistory, _foreignKeysInstantWinHistory, _indicesInstantWinHistory);
        final TableInfo _existingInstantWinHistory = TableInfo.read(db, "InstantWinHistory");
        // A mismatch here returns at once, so united_win_history is not checked until
        // InstantWinHistory passes.
        if (!_infoInstantWinHistory.equals(_existingInstantWinHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "InstantWinHistory(mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory).\n"
                  + " Expected:\n" + _infoInstantWinHistory + "\n"
                  + " Found:\n" + _existingInstantWinHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsUnitedWinHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsUnitedWinHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsUnitedWinHistory.put("epoch", new TableInfo.Column("epoch", "INTEGER", false, 0, null, 1));
        _columnsUnitedWinHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // msisdn is not-null but not part of the key (position 0). id is key position 1 and
        // not-null, matching the CREATE statement.
        _columnsUnitedWinHistory.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 0, null, 1));
        _columnsUnitedWinHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysUnitedWinHistory = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesUnitedWinHistory = new HashSet<TableInfo.Index>(1);
        _indicesUnitedWinHistory.add(new TableInfo.Index("index_united_win_history_epoch_msisdn", false, Arrays.asList("epoch", "msisdn"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUnitedWinHistory = new TableInfo("united_win_history", _columnsUnitedWinHistory, _foreignKeysUnitedWinHistory, _indicesUnitedWinHistory);
        final TableInfo _existingUnitedWinHistory = TableInfo.read(db, "united_win_history");
        // TableInfo.equals covers columns, foreign keys and indices. Any difference yields a false
        // result carrying both descriptions, and Room refuses to open the database.
        if (!_infoUnitedWinHistory.equals(_existingUnitedWinHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "united_win_history(mm.cws.telenor.app.game.united.data.local.LocalUnitedWinHistory).\n"
                  + " Expected:\n" + _infoUnitedWinHistory + "\n"
                  + " Found:\n" + _existingUnitedWinHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "585ee5c81ed9986dcfeb90b86f8e9000", "0688623ffb162b66ee25900c088074b3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names are registered so that observers of either table are told when it changes.
    // No FTS shadow tables or views exist, so those maps stay empty.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "InstantWinHistory","united_win_history");
  }

  @Override
  public void clearAllTables() {
    // Main-thread calls are rejected because the deletes, checkpoint and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or, if one
      // statement throws, neither change is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InstantWinHistory`");
      _db.execSQL("DELETE FROM `united_win_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves the committed deletions from the WAL into the main file. VACUUM
      // then compacts the file, but only outside any enclosing transaction, since SQLite rejects
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Each DAO interface is mapped to the converter list provided by its implementation class, so
    // Room can check the required converters were registered.
    _typeConvertersMap.put(RewardHistoryStore.class, InstantWinHistoryDaoImpl.emptyList());
    _typeConvertersMap.put(RemoteDataSource.class, UnitedWinHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Returns a fresh, empty set: no auto-migration specs are declared for this database.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(
      final Map autoMigrationSpecs) {
    // No auto-migrations are declared, so a version bump needs migrations registered elsewhere or
    // a destructive rebuild.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public RewardHistoryStore getDao() {
    // Double-checked locking: the unlocked read handles the common case, and the recheck under the
    // lock guarantees that one InstantWinHistoryDaoImpl is shared by all callers.
    if (_instantWinHistoryDao != null) {
      return _instantWinHistoryDao;
    } else {
      synchronized(this) {
        if(_instantWinHistoryDao == null) {
          _instantWinHistoryDao = new InstantWinHistoryDaoImpl(this);
        }
        return _instantWinHistoryDao;
      }
    }
  }

  @Override
  public RemoteDataSource getAlternateDao() {
    // Uses the same double-checked pattern as getDao, so concurrent first calls still share a
    // single UnitedWinHistoryDaoImpl.
    if (_unitedWinHistoryDao != null) {
      return _unitedWinHistoryDao;
    } else {
      synchronized(this) {
        if(_unitedWinHistoryDao == null) {
          _unitedWinHistoryDao = new UnitedWinHistoryDaoImpl(this);
        }
        return _unitedWinHistoryDao;
      }
    }
  }
}
