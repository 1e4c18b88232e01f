/*
 * Builds the SQLite open helper for the favourites database at schema version 5. On a fresh
 * install it creates MyFavouriteItem, and after migrations it checks that the table matches the
 * expected 15-column layout. onOpen stores the opened database and starts the invalidation
 * tracker, which watches MyFavouriteItem and drives the LiveData reads of FavoutiresOfferDao_Impl.
 * daoAccess lazily creates one FavoutiresOfferDao_Impl and returns it on every later call.
 * clearAllTables empties the table and then compacts the file.
 */
package mm.cws.telenor.app.mvp.model.loyalty.myfavourites;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyFavRoomDatabase_Impl extends MyFavRoomDatabase {
    // volatile makes the instance written inside the synchronized block of daoAccess visible to
    // threads that read it without the lock.
    private volatile FavoutiresOfferDao _favoutiresOfferDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 5 is the schema version: a file at a lower version goes through the registered
        // migrations up to 5, and onValidateSchema then checks the result.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Fresh-install schema; it must stay identical to the table built by
                // MyFavRoomDatabase.migrateFavoritesTo5 so that new and migrated installs pass the
                // same validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyFavouriteItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offer_id` INTEGER NOT NULL, `name` TEXT, `shortCode` TEXT, `amount` INTEGER NOT NULL, `amountUnit` TEXT, `tnc` TEXT, `image` TEXT, `validity` INTEGER NOT NULL, `validityUnit` TEXT, `details` TEXT, `details2` TEXT, `eligibility` INTEGER, `msisdn` TEXT, `partnerImage` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in row 42; RoomOpenHelper compares it on open
                // with the first hash passed to its constructor to detect a schema that no longer
                // matches.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4336b45713c2f87432d48563ce8d6b78')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when the existing data is dropped instead of migrated; every registered
                // callback is then sent onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `MyFavouriteItem`");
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
                // Records the opened database and sets up the invalidation tracker before user
                // callbacks run; without the tracker, LiveData from FavoutiresOfferDao_Impl would
                // not refresh after writes.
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
                // Column arguments are name, type, NOT NULL flag, primary-key position (1 for id,
                // 0 otherwise), default value and origin; only id, offer_id, amount and validity
                // are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsMyFavouriteItem = new HashMap<String, TableInfo.Column>(15);
                _columnsMyFavouriteItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMyFavouriteItem.put("offer_id", new TableInfo.Column("offer_id", "INTEGER", true, 0, null, 1));
                _columnsMyFavouriteItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("shortCode", new TableInfo.Column("shortCode", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                _columnsMyFavouriteItem.put("amountUnit", new TableInfo.Column("amountUnit", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("tnc", new TableInfo.Column("tnc", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("validity", new TableInfo.Column("validity", "INTEGER", true, 0, null, 1));
                _columnsMyFavouriteItem.put("validityUnit", new TableInfo.Column("validityUnit", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("details2", new TableInfo.Column("details2", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("eligibility", new TableInfo.Column("eligibility", "INTEGER", false, 0, null, 1));
                _columnsMyFavouriteItem.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("partnerImage", new TableInfo.Column("partnerImage", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMyFavouriteItem = new HashSet<>(0);
                final HashSet _indicesMyFavouriteItem = new HashSet<>(0);
                final TableInfo _infoMyFavouriteItem = new TableInfo("MyFavouriteItem", _columnsMyFavouriteItem, _foreignKeysMyFavouriteItem, _indicesMyFavouriteItem);
                final TableInfo _existingMyFavouriteItem = TableInfo.read(_db, "MyFavouriteItem");
                // Any difference fails validation: for example, a migrated table whose eligibility
                // is still NOT NULL shows notNull=true where false is expected, and the message
                // lists both layouts.
                if (!_infoMyFavouriteItem.equals(_existingMyFavouriteItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "MyFavouriteItem(mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem).\n"
                            + " Expected:\n" + _infoMyFavouriteItem + "\n"
                            + " Found:\n" + _existingMyFavouriteItem);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4336b45713c2f87432d48563ce8d6b78", "ccf4bc0a18b5d5551546e4d330889ee1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so MyFavouriteItem is the only table
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyFavouriteItem");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread because the delete, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MyFavouriteItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead log content into the main file; VACUUM then shrinks
            // the file, but SQLite forbids VACUUM inside a transaction, so it is skipped while the
            // caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The single DAO needs no converters, matching the empty list from
        // FavoutiresOfferDao_Impl.getRequiredConverters.
        _typeConvertersMap.put(FavoutiresOfferDao.class, FavoutiresOfferDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // There are no auto-migrations; every upgrade comes from the Migration objects in
        // MyFavRoomDatabase.
        List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public FavoutiresOfferDao daoAccess() {
        // Double-checked lazy creation: the unlocked read serves the common case, and the recheck
        // under the lock stops two threads from each building an instance.
        if (_favoutiresOfferDao != null) {
            return _favoutiresOfferDao;
        } else {
            synchronized(this) {
                if(_favoutiresOfferDao == null) {
                    _favoutiresOfferDao = new FavoutiresOfferDao_Impl(this);
                }
                return _favoutiresOfferDao;
            }
        }
    }
}
