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
import unnamed.bk1;
import unnamed.dd7;
import unnamed.fd7;
import unnamed.fk8;
import unnamed.pg8;
import unnamed.qg8;
import unnamed.rm1;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile RewardHistoryStore _instantWinHistoryDao;

  private volatile RemoteDataSource _unitedWinHistoryDao;

  @Override
  protected qg8 createOpenHelper(final rm1 config) {
    final fd7 _openCallback = new fd7(config, new fd7.b(5) {
      @Override
      public void createAllTables(final pg8 db) {
        // The primary key spans id, msisdn and game_name, so the same id may repeat for a
        // different msisdn or game. Only a row that repeats all three conflicts.
        db.s("CREATE TABLE IF NOT EXISTS `InstantWinHistory` (`id` INTEGER NOT NULL, `descEn` TEXT, `descMm` TEXT, `descMy` TEXT, `descZh` TEXT, `epoch` INTEGER, `titleEn` TEXT, `titleMm` TEXT, `titleMy` TEXT, `titleZh` TEXT, `winTime` TEXT, `msisdn` TEXT NOT NULL, `game_name` TEXT NOT NULL, PRIMARY KEY(`id`, `msisdn`, `game_name`))");
        // msisdn leads this index, so filters on msisdn alone, or on msisdn and game_name
        // together, can use it.
        db.s("CREATE INDEX IF NOT EXISTS `index_InstantWinHistory_msisdn_game_name` ON `InstantWinHistory` (`msisdn`, `game_name`)");
        // id is declared last but is the sole key. AUTOINCREMENT keeps deleted ids from being
        // reused.
        db.s("CREATE TABLE IF NOT EXISTS `united_win_history` (`date` TEXT, `epoch` INTEGER, `title` TEXT, `msisdn` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // epoch leads this index, so a filter on msisdn alone cannot use it.
        db.s("CREATE INDEX IF NOT EXISTS `index_united_win_history_epoch_msisdn` ON `united_win_history` (`epoch`, `msisdn`)");
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is replaced on every create. This hash must stay identical to the first hash
        // literal passed after this callback.
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '585ee5c81ed9986dcfeb90b86f8e9000')");
      }

      @Override
      public void dropAllTables(final pg8 db) {
        db.s("DROP TABLE IF EXISTS `InstantWinHistory`");
        db.s("DROP TABLE IF EXISTS `united_win_history`");
        final List<? extends dd7.b> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final dd7.b _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void onCreate(final pg8 db) {
        final List<? extends dd7.b> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final dd7.b _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void onOpen(final pg8 db) {
        // The field is set before the tracker is initialised and before the callbacks run, so all
        // of them see the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends dd7.b> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final dd7.b _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final pg8 db) {
        bk1.b(db);
      }

      @Override
      public void onPostMigrate(final pg8 db) {
      }

      @Override
      public fd7.c onValidateSchema(
          final pg8 db) {
        final HashMap<String, fk8.a> _columnsInstantWinHistory = new HashMap<String, fk8.a>(13);
        // The primary-key positions 1, 2 and 3 for id, msisdn and game_name must follow the order
        // of PRIMARY KEY(...) in the CREATE statement. Every type and NOT NULL flag must also
        // match that text.
        _columnsInstantWinHistory.put("id", new fk8.a("id", "INTEGER", true, 1, null, 1));
        _columnsInstantWinHistory.put("descEn", new fk8.a("descEn", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("descMm", new fk8.a("descMm", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("descMy", new fk8.a("descMy", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("descZh", new fk8.a("descZh", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("epoch", new fk8.a("epoch", "INTEGER", false, 0, null, 1));
        _columnsInstantWinHistory.put("titleEn", new fk8.a("titleEn", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("titleMm", new fk8.a("titleMm", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("titleMy", new fk8.a("titleMy", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("titleZh", new fk8.a("titleZh", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("winTime", new fk8.a("winTime", "TEXT", false, 0, null, 1));
        _columnsInstantWinHistory.put("msisdn", new fk8.a("msisdn", "TEXT", true, 2, null, 1));
        _columnsInstantWinHistory.put("game_name", new fk8.a("game_name", "TEXT", true, 3, null, 1));
        final HashSet _foreignKeysInstantWinHistory = new HashSet<>(0);
        final HashSet<fk8.e> _indicesInstantWinHistory = new HashSet<fk8.e>(1);
        // The index name, column order and ASC directions must match the CREATE INDEX text
        // exactly, or validation fails.
        _indicesInstantWinHistory.add(new fk8.e("index_InstantWinHistory_msisdn_game_name", false, Arrays.asList("msisdn", "game_name"), Arrays.asList("ASC", "ASC")));
        final fk8 _infoInstantWinHistory = new fk8("InstantWinHistory", _columnsInstantWinHistory, _foreignKeysInstantWinHistory, _indicesInstantWinHistory);
        final fk8 _existingInstantWinHistory = fk8.a(db, "InstantWinHistory");
        // Tables are checked in order and the first mismatch returns at once, so
        // united_win_history is not checked while InstantWinHistory fails.
        if (!_infoInstantWinHistory.equals(_existingInstantWinHistory)) {
          return new fd7.c(false, "InstantWinHistory(mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory).\n"
                  + " Expected:\n" + _infoInstantWinHistory + "\n"
                  + " Found:\n" + _existingInstantWinHistory);
        }
        final HashMap<String, fk8.a> _columnsUnitedWinHistory = new HashMap<String, fk8.a>(5);
        _columnsUnitedWinHistory.put("date", new fk8.a("date", "TEXT", false, 0, null, 1));
        _columnsUnitedWinHistory.put("epoch", new fk8.a("epoch", "INTEGER", false, 0, null, 1));
        _columnsUnitedWinHistory.put("title", new fk8.a("title", "TEXT", false, 0, null, 1));
        _columnsUnitedWinHistory.put("msisdn", new fk8.a("msisdn", "TEXT", true, 0, null, 1));
        // id is the last column in the table, yet its primary-key position is 1 because it is the
        // only key column.
        _columnsUnitedWinHistory.put("id", new fk8.a("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysUnitedWinHistory = new HashSet<>(0);
        final HashSet<fk8.e> _indicesUnitedWinHistory = new HashSet<fk8.e>(1);
        _indicesUnitedWinHistory.add(new fk8.e("index_united_win_history_epoch_msisdn", false, Arrays.asList("epoch", "msisdn"), Arrays.asList("ASC", "ASC")));
        final fk8 _infoUnitedWinHistory = new fk8("united_win_history", _columnsUnitedWinHistory, _foreignKeysUnitedWinHistory, _indicesUnitedWinHistory);
        final fk8 _existingUnitedWinHistory = fk8.a(db, "united_win_history");
        if (!_infoUnitedWinHistory.equals(_existingUnitedWinHistory)) {
          return new fd7.c(false, "united_win_history(mm.cws.telenor.app.game.united.data.local.LocalUnitedWinHistory).\n"
                  + " Expected:\n" + _infoUnitedWinHistory + "\n"
                  + " Found:\n" + _existingUnitedWinHistory);
        }
        return new fd7.c(true, null);
      }
    }, "585ee5c81ed9986dcfeb90b86f8e9000", "0688623ffb162b66ee25900c088074b3");
    final qg8.b _sqliteConfig = qg8.b.a(config.a).d(config.b).c(_openCallback).b();
    final qg8 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table created above must be listed here, or changes to it go unobserved.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "InstantWinHistory","united_win_history");
  }

  @Override
  public void clearAllTables() {
    // The deletes, checkpoint and VACUUM all run synchronously, so this is refused on the main
    // thread.
    super.assertNotMainThread();
    final pg8 _db = super.getOpenHelper().z0();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so the two tables are cleared together or not at all.
      _db.s("DELETE FROM `InstantWinHistory`");
      _db.s("DELETE FROM `united_win_history`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even if a delete throws. The transaction is ended first because SQLite refuses
      // VACUUM inside an open transaction.
      super.endTransaction();
      _db.A0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.K0()) {
        _db.s("VACUUM");
      }
    }
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(RewardHistoryStore.class, InstantWinHistoryDaoImpl.emptyList());
    _typeConvertersMap.put(RemoteDataSource.class, UnitedWinHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(
      final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public RewardHistoryStore getDao() {
    // Double-checked lazy creation on the volatile field. Both DAOs lock the same object, so
    // building one can briefly block the first request for the other.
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
