/*
 * Implements a Room database with one table, my_favorite, plus Room's master table, which records
 * schema identity. createOpenHelper gives RoomOpenHelper a delegate that creates, drops, opens and
 * validates the schema at version 3, then builds the SQLite helper from the given configuration.
 * The DAO is created lazily and shared by all callers. clearAllTables empties the table and
 * compacts the file, and the invalidation tracker watches my_favorite so observers learn of
 * changes.
 */
package mm.cws.telenor.app.mytune.data.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import unnamed.MyFavoriteDao;
import unnamed.MyFavoriteDao_Impl;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;

public final class MyTuneDatabase_Impl extends MyTuneDatabase {
    /**
     * Created lazily by getMyFavoriteDao; volatile so that a DAO built on one thread is seen fully
     * built by other threads.
     */
    private volatile MyFavoriteDao _myFavoriteDao;

    @Override
    public void clearAllTables() {
        // Room's check that this call is not on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction; endTransaction in the finally block rolls it
            // back if execSQL throws before setTransactionSuccessful.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `my_favorite`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint copies logged pages into the main file
            // and VACUUM then shrinks the file; VACUUM is skipped while an outer transaction is
            // still open, because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty and only my_favorite is
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_favorite");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // 3 is the schema version that RoomOpenHelper compares with the stored version to decide
        // whether migration is needed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `my_favorite` (`id` TEXT NOT NULL, `db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songTitle` TEXT, `artistName` TEXT, `albumName` TEXT, `tuneUrl` TEXT, `validity` TEXT, `validityUnit` TEXT, `msisdn` TEXT, `imgUrl3x` TEXT, `imgUrl2x` TEXT, `base_amount` REAL, `base_unit` TEXT, `crbt_amount` REAL, `crbt_unit` TEXT)");
                // The unique index on (id, msisdn) allows each song id only once per msisdn, so
                // inserting the same pair a second time conflicts.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_my_favorite_id_msisdn` ON `my_favorite` (`id`, `msisdn`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_my_favorite_msisdn` ON `my_favorite` (`msisdn`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 stores the identity hash; on open, RoomOpenHelper compares it
                // with the identity hash passed below and fails on a mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40df1ddf6536e0cd1e689ff2c939cb19')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `my_favorite`");
                // Registered callbacks are told about the destructive drop after the table is
                // already gone.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The opened database is stored and the invalidation tracker is set up on it
                // before user onOpen callbacks are notified.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase _db) {
                // Builds the expected schema: 15 columns, of which only id and db_id are NOT NULL,
                // and db_id is the only primary-key column (position 1).
                final HashMap<String, TableInfo.Column> _columnsMyFavorite = new HashMap<String, TableInfo.Column>(15);
                _columnsMyFavorite.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("db_id", new TableInfo.Column("db_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("songTitle", new TableInfo.Column("songTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("artistName", new TableInfo.Column("artistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("tuneUrl", new TableInfo.Column("tuneUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("validity", new TableInfo.Column("validity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("validityUnit", new TableInfo.Column("validityUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("imgUrl3x", new TableInfo.Column("imgUrl3x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("imgUrl2x", new TableInfo.Column("imgUrl2x", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("base_amount", new TableInfo.Column("base_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("base_unit", new TableInfo.Column("base_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("crbt_amount", new TableInfo.Column("crbt_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyFavorite.put("crbt_unit", new TableInfo.Column("crbt_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyFavorite = new HashSet<TableInfo.ForeignKey>(0);
                // These index definitions must match the CREATE INDEX statements above in name,
                // uniqueness, columns and order.
                final HashSet<TableInfo.Index> _indicesMyFavorite = new HashSet<TableInfo.Index>(2);
                _indicesMyFavorite.add(new TableInfo.Index("index_my_favorite_id_msisdn", true, Arrays.asList("id", "msisdn"), Arrays.asList("ASC", "ASC")));
                _indicesMyFavorite.add(new TableInfo.Index("index_my_favorite_msisdn", false, Arrays.asList("msisdn"), Arrays.asList("ASC")));
                final TableInfo _infoMyFavorite = new TableInfo("my_favorite", _columnsMyFavorite, _foreignKeysMyFavorite, _indicesMyFavorite);
                // TableInfo.read reads the live table; any difference in columns, foreign keys or
                // indices fails validation, and the message shows what was expected and what was
                // found.
                final TableInfo _existingMyFavorite = TableInfo.read(_db, "my_favorite");
                if (!_infoMyFavorite.equals(_existingMyFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "my_favorite(mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong).\n"
                            + " Expected:\n" + _infoMyFavorite + "\n"
                            + " Found:\n" + _existingMyFavorite);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "40df1ddf6536e0cd1e689ff2c939cb19", "7ac421f65f7abe670a6902a6a39851d4");
        // The helper factory from the configuration builds the real SQLite helper, named by
        // configuration.name, with the Room callback attached.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public MyFavoriteDao getMyFavoriteDao() {
        // Double-checked creation: the unsynchronised read quickly returns an existing DAO, and
        // the check under the lock on this database makes sure only one MyFavoriteDao_Impl is
        // built.
        if (_myFavoriteDao != null) {
            return _myFavoriteDao;
        } else {
            synchronized(this) {
                if(_myFavoriteDao == null) {
                    _myFavoriteDao = new MyFavoriteDao_Impl(this);
                }
                return _myFavoriteDao;
            }
        }
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are defined, so this list is empty and no auto-migration specs are
        // required.
        return new ArrayList<>();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO class to the converters its implementation declares, so Room can check that
        // they were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(MyFavoriteDao.class, MyFavoriteDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
