package mm.cws.telenor.app.mvp.model.loyalty.myfavourites;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.bk1;
import unnamed.fd7;
import unnamed.fk8;
import unnamed.ox;
import unnamed.pg8;
import unnamed.qg8;
import unnamed.rm1;
import unnamed.sg5;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyFavRoomDatabase_Impl extends MyFavRoomDatabase {
    // volatile so that a DAO built under the lock in daoAccess is seen fully built by threads
    // reading it without the lock.
    private volatile FavoutiresOfferDao _favoutiresOfferDao;

    @Override
    protected qg8 createOpenHelper(rm1 configuration) {
        final fd7 _openCallback = new fd7(configuration, new fd7.b(5) {
            @Override
            public void createAllTables(pg8 _db) {
                // A fresh install gets this table directly, while upgrades reach it through the
                // migrations. It must stay identical to the rebuild in MyFavRoomDatabase and to
                // the columns expected in onValidateSchema.
                _db.s("CREATE TABLE IF NOT EXISTS `MyFavouriteItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offer_id` INTEGER NOT NULL, `name` TEXT, `shortCode` TEXT, `amount` INTEGER NOT NULL, `amountUnit` TEXT, `tnc` TEXT, `image` TEXT, `validity` INTEGER NOT NULL, `validityUnit` TEXT, `details` TEXT, `details2` TEXT, `eligibility` INTEGER, `msisdn` TEXT, `partnerImage` TEXT)");
                _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is always the same, so INSERT OR REPLACE keeps a single row. The hash
                // written here must equal the first hash passed at the end of this constructor
                // call.
                _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4336b45713c2f87432d48563ce8d6b78')");
            }

            @Override
            public void dropAllTables(pg8 _db) {
                // Only the favourites table is dropped, then each registered callback is notified.
                _db.s("DROP TABLE IF EXISTS `MyFavouriteItem`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void onCreate(pg8 _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(pg8 _db) {
                // The database is stored before the invalidation tracker is set up and before the
                // callbacks run.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(pg8 _db) {
                bk1.b(_db);
            }

            @Override
            public void onPostMigrate(pg8 _db) {
            }

            // Builds the expected description of MyFavouriteItem, 15 columns with no foreign keys
            // or indices, and compares it with the table read from the database. Any difference
            // returns a failure carrying both descriptions. eligibility is expected to be nullable
            // here, matching the rebuilt table.
            @Override
            public fd7.c onValidateSchema(pg8 _db) {
                final HashMap<String, fk8.a> _columnsMyFavouriteItem = new HashMap<String, fk8.a>(15);
                _columnsMyFavouriteItem.put("id", new fk8.a("id", "INTEGER", true, 1, null, 1));
                _columnsMyFavouriteItem.put("offer_id", new fk8.a("offer_id", "INTEGER", true, 0, null, 1));
                _columnsMyFavouriteItem.put("name", new fk8.a("name", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("shortCode", new fk8.a("shortCode", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("amount", new fk8.a("amount", "INTEGER", true, 0, null, 1));
                _columnsMyFavouriteItem.put("amountUnit", new fk8.a("amountUnit", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("tnc", new fk8.a("tnc", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("image", new fk8.a("image", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("validity", new fk8.a("validity", "INTEGER", true, 0, null, 1));
                _columnsMyFavouriteItem.put("validityUnit", new fk8.a("validityUnit", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("details", new fk8.a("details", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("details2", new fk8.a("details2", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("eligibility", new fk8.a("eligibility", "INTEGER", false, 0, null, 1));
                _columnsMyFavouriteItem.put("msisdn", new fk8.a("msisdn", "TEXT", false, 0, null, 1));
                _columnsMyFavouriteItem.put("partnerImage", new fk8.a("partnerImage", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysMyFavouriteItem = new HashSet<>(0);
                final HashSet _indicesMyFavouriteItem = new HashSet<>(0);
                final fk8 _infoMyFavouriteItem = new fk8("MyFavouriteItem", _columnsMyFavouriteItem, _foreignKeysMyFavouriteItem, _indicesMyFavouriteItem);
                final fk8 _existingMyFavouriteItem = fk8.a(_db, "MyFavouriteItem");
                if (!_infoMyFavouriteItem.equals(_existingMyFavouriteItem)) {
                    return new fd7.c(false, "MyFavouriteItem(mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem).\n"
                            + " Expected:\n" + _infoMyFavouriteItem + "\n"
                            + " Found:\n" + _existingMyFavouriteItem);
                }
                return new fd7.c(true, null);
            }
        }, "4336b45713c2f87432d48563ce8d6b78", "ccf4bc0a18b5d5551546e4d330889ee1");
        final qg8.b _sqliteConfig = qg8.b.a(configuration.a)
                .d(configuration.b)
                .c(_openCallback)
                .b();
        final qg8 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected androidx.room.d createInvalidationTracker() {
        // There are no shadow tables or views, so only MyFavouriteItem is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.d(this, _shadowTablesMap, _viewTables, "MyFavouriteItem");
    }

    // Deletes all favourites in a transaction. The checkpoint and VACUUM run only after
    // endTransaction, because SQLite refuses VACUUM inside an open transaction.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final pg8 _db = super.getOpenHelper().z0();
        try {
            super.beginTransaction();
            _db.s("DELETE FROM `MyFavouriteItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.A0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.K0()) {
                _db.s("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavoutiresOfferDao.class, FavoutiresOfferDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends ox>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends ox>> _autoMigrationSpecsSet = new HashSet<Class<? extends ox>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<sg5> getAutoMigrations(
            @NonNull Map<Class<? extends ox>, ox> autoMigrationSpecsMap) {
        List<sg5> _autoMigrations = new ArrayList<sg5>();
        return _autoMigrations;
    }

    // Builds the DAO lazily, at most once. The second null check inside the lock stops two threads
    // that both saw null from each creating one.
    @Override
    public FavoutiresOfferDao daoAccess() {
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
