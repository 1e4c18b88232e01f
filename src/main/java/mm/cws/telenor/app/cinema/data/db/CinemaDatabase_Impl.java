/*
 * Room's implementation of CinemaDatabase at schema version 4, holding the EpisodeState and
 * MyFavorite tables. createOpenHelper hands Room a delegate that creates both tables on a fresh
 * install and checks, after opening or migrating, that their columns match what the DAOs expect.
 * The delegate also forwards create, open and destructive-migration events to any registered
 * callbacks. Version 2 and 3 files reach version 4 through the two auto-migrations returned by
 * getAutoMigrations. Each DAO getter builds its implementation once per database instance and
 * returns the same object afterwards.
 */
package mm.cws.telenor.app.cinema.data.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.Migration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class CinemaDatabase_Impl extends CinemaDatabase {
    /**
     * Volatile so the unlocked first read in the getters below sees a fully constructed DAO
     * published by another thread.
     */
    private volatile CinemaEpisodeDao _cinemaEpisodeDao;
    private volatile MyFavoriteDao _myFavoriteDao;

    @Override
    public void clearAllTables() {
        // Room's assertion fails on the main thread unless the database was built to allow
        // main-thread queries; the deletes and VACUUM below block the calling thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves both tables untouched rather
            // than one of them emptied.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `EpisodeState`");
            writableDatabase.execSQL("DELETE FROM `MyFavorite`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This sits in the finally block after endTransaction, so the write-ahead log is
            // checkpointed into the main file even when a delete threw.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already held an outer
            // transaction, endTransaction above closes only the nested level, and the VACUUM is
            // skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views; only the two listed table
        // names can be observed for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"EpisodeState", "MyFavorite"});
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The Delegate carries version 4, which RoomOpenHelper compares with the version stored in
        // the file to decide between creating, migrating or just opening.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Fresh installs get the version 4 layout directly. The column order differs from
                // a migrated file, where the 3 to 4 step appended source last. Validation compares
                // columns by name, so both layouts pass.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EpisodeState` (`mssdn` TEXT NOT NULL, `episodeId` INTEGER, `seriesId` INTEGER NOT NULL, `season` TEXT NOT NULL, `source` TEXT DEFAULT '', `episodeStateId` TEXT NOT NULL, `watchedAt` INTEGER NOT NULL, `watched` INTEGER NOT NULL, `thumbnailUrl2x` TEXT, `thumbnailUrl3x` TEXT, `title` TEXT DEFAULT '', `desc` TEXT DEFAULT '', PRIMARY KEY(`episodeStateId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MyFavorite` (`msidn` TEXT NOT NULL, `cinemaId` INTEGER NOT NULL, `episodeId` INTEGER, `title` TEXT, `desc` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img2x` TEXT, `img3x` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity hash is the same literal as the first hash string passed to
                // RoomOpenHelper below. If a file at open holds a different hash, it was written
                // for another schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7de3b8f2ac98d0cfc431b9e7af3eb720')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `EpisodeState`");
                db.execSQL("DROP TABLE IF EXISTS `MyFavorite`");
                // mCallbacks stays null when no callbacks were registered, so each hook checks it
                // before iterating.
                if (CinemaDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = CinemaDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (CinemaDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = CinemaDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The database reference is stored and the invalidation tracker initialised before
                // user callbacks run, so onOpen callbacks see change tracking already set up.
                CinemaDatabase_Impl.this.mDatabase = db;
                CinemaDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CinemaDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = CinemaDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Each Column gives the name, SQL type, not-null flag, primary-key position (0
                // when the column is not in the key) and default value. For example, source is
                // nullable with default '' here, matching both the CREATE above and the 3 to 4
                // ALTER. A migration that produced a different default would make TableInfo.equals
                // fail, and opening would report the table.
                HashMap map = new HashMap(12);
                map.put("mssdn", new TableInfo.Column("mssdn", "TEXT", true, 0, null, 1));
                map.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", false, 0, null, 1));
                map.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0, null, 1));
                map.put("season", new TableInfo.Column("season", "TEXT", true, 0, null, 1));
                map.put("source", new TableInfo.Column("source", "TEXT", false, 0, "''", 1));
                map.put("episodeStateId", new TableInfo.Column("episodeStateId", "TEXT", true, 1, null, 1));
                map.put("watchedAt", new TableInfo.Column("watchedAt", "INTEGER", true, 0, null, 1));
                map.put("watched", new TableInfo.Column("watched", "INTEGER", true, 0, null, 1));
                map.put("thumbnailUrl2x", new TableInfo.Column("thumbnailUrl2x", "TEXT", false, 0, null, 1));
                map.put("thumbnailUrl3x", new TableInfo.Column("thumbnailUrl3x", "TEXT", false, 0, null, 1));
                map.put("title", new TableInfo.Column("title", "TEXT", false, 0, "''", 1));
                map.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, "''", 1));
                TableInfo tableInfo = new TableInfo("EpisodeState", map, new HashSet(0), new HashSet(0));
                TableInfo foundTableInfo = TableInfo.read(db, "EpisodeState");
                // Validation stops at the first mismatching table, so MyFavorite is read only when
                // EpisodeState matched. The message shows the expected and found layouts one after
                // the other.
                if (!tableInfo.equals(foundTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "EpisodeState(mm.cws.telenor.app.cinema.data.db.EpisodeState).\n Expected:\n" + tableInfo + "\n Found:\n" + foundTableInfo);
                }
                HashMap map2 = new HashMap(8);
                map2.put("msidn", new TableInfo.Column("msidn", "TEXT", true, 0, null, 1));
                map2.put("cinemaId", new TableInfo.Column("cinemaId", "INTEGER", true, 0, null, 1));
                map2.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", false, 0, null, 1));
                map2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                map2.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
                map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map2.put("img2x", new TableInfo.Column("img2x", "TEXT", false, 0, null, 1));
                map2.put("img3x", new TableInfo.Column("img3x", "TEXT", false, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("MyFavorite", map2, new HashSet(0), new HashSet(0));
                TableInfo foundTableInfo2 = TableInfo.read(db, "MyFavorite");
                // Reaching this point means EpisodeState already matched, so a MyFavorite match
                // makes the whole schema valid.
                if (tableInfo2.equals(foundTableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "MyFavorite(mm.cws.telenor.app.cinema.data.db.MyFavorite).\n Expected:\n" + tableInfo2 + "\n Found:\n" + foundTableInfo2);
            }
        }, "7de3b8f2ac98d0cfc431b9e7af3eb720", "f6530b4f19ee214cb6198e211f5cc26f");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        // The open helper is built under the configured database name with roomOpenHelper as its
        // callback, which is how the create, migrate and validate hooks above get invoked.
        builder.name(databaseConfiguration.name).callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The list holds 2 to 3 and then 3 to 4, so Room can chain them to bring a version 2 file
        // up to 4. The spec map is not consulted, because neither migration needs a spec; this
        // matches the empty set from getRequiredAutoMigrationSpecs.
        List<Migration> list = new ArrayList<>();
        list.add(new CinemaDatabase_AutoMigration_2_3_Impl());
        list.add(new CinemaDatabase_AutoMigration_3_4_Impl());
        return list;
    }

    @Override
    public CinemaEpisodeDao getCinemaEpisodeDao() {
        CinemaEpisodeDao cinemaEpisodeDao;
        // Fast path without locking once the DAO exists.
        if (this._cinemaEpisodeDao != null) {
            return this._cinemaEpisodeDao;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have created the DAO
            // between the first check and taking the lock; without this second check two instances
            // could be built.
            if (this._cinemaEpisodeDao == null) {
                this._cinemaEpisodeDao = new CinemaEpisodeDao_Impl(this);
            }
            cinemaEpisodeDao = this._cinemaEpisodeDao;
        }
        return cinemaEpisodeDao;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its generated implementation declares
        // through getRequiredConverters.
        HashMap map = new HashMap();
        map.put(CinemaEpisodeDao.class, CinemaEpisodeDao_Impl.getRequiredConverters());
        map.put(MyFavoriteDao.class, MyFavoriteDao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    public MyFavoriteDao myFavoriteDao() {
        MyFavoriteDao myFavoriteDao;
        if (this._myFavoriteDao != null) {
            return this._myFavoriteDao;
        }
        synchronized (this) {
            // Same double-checked creation as getCinemaEpisodeDao, guarding against two threads
            // building separate instances.
            if (this._myFavoriteDao == null) {
                this._myFavoriteDao = new MyFavoriteDao_Impl(this);
            }
            myFavoriteDao = this._myFavoriteDao;
        }
        return myFavoriteDao;
    }
}
