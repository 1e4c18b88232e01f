/*
 * Room database implementation for a single table, InstantWinSpinWinV2, at schema version 2.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates that table
 * and passes create, open and destructive-migration events on to every registered callback.
 * createInvalidationTracker watches the same table, and onOpen must store the connection before it
 * starts that tracker. daoAccess builds the one DAO on first use and caches it. clearAllTables
 * empties the table and then compacts the file.
 */
package mm.cws.telenor.app.mvp.model.spinwin_v2;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

public final class SpinWinV2nstantHistoryDatabase_Impl extends SpinWinV2nstantHistoryDatabase {
    /**
     * The fast path in daoAccess reads this without a lock, so volatile makes an instance
     * published inside the synchronized block visible to other threads.
     */
    private volatile SpinWinV2InstantHistoryDao _spinWinV2InstantHistoryDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        SpinWinV2nstantHistoryDatabase_Impl spinWinV2nstantHistoryDatabase_Impl = SpinWinV2nstantHistoryDatabase_Impl.this;
        HashMap hashMap2 = new HashMap(0);
        // The two empty maps mean no shadow tables and no views, so InstantWinSpinWinV2 is the
        // only table whose changes are tracked.
        return new InvalidationTracker(spinWinV2nstantHistoryDatabase_Impl, hashMap, hashMap2, "InstantWinSpinWinV2");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash passed after the delegate equals the one that createAllTables writes
        // into room_master_table, which lets the open helper tell whether a stored schema matches
        // this one.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // mId is the only NOT NULL column and the sole primary key, and onValidateSchema
                // expects exactly these ten columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `InstantWinSpinWinV2` (`mDescEn` TEXT, `mDescMm` TEXT, `mDescMy` TEXT, `mEpoch` INTEGER, `msisdn` TEXT, `mId` INTEGER NOT NULL, `mTitleEn` TEXT, `mTitleMm` TEXT, `mTitleMy` TEXT, `mWinTime` TEXT, PRIMARY KEY(`mId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A fixed id makes INSERT OR REPLACE overwrite the single row rather than add one
                // on each creation.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '481c0921feb68b6e4a79b0b5c867544c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `InstantWinSpinWinV2`");
                // Callbacks learn of the drop only after the table is gone; a null callback list
                // skips notification.
                List list = SpinWinV2nstantHistoryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) list.get(i);
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = SpinWinV2nstantHistoryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) list.get(i);
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised so that the tracker and later
                // queries use this open connection.
                SpinWinV2nstantHistoryDatabase_Impl.this.mDatabase = db;
                SpinWinV2nstantHistoryDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = SpinWinV2nstantHistoryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) list.get(i);
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // This runs before any migration, ahead of the schema changes.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(10);
                hashMap.put("mDescEn", new TableInfo.Column("mDescEn", "TEXT", false, 0, null, 1));
                hashMap.put("mDescMm", new TableInfo.Column("mDescMm", "TEXT", false, 0, null, 1));
                hashMap.put("mDescMy", new TableInfo.Column("mDescMy", "TEXT", false, 0, null, 1));
                hashMap.put("mEpoch", new TableInfo.Column("mEpoch", "INTEGER", false, 0, null, 1));
                hashMap.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, 1));
                // Only mId is marked non-null, with primary-key position 1; the other nine columns
                // use false and 0, matching the CREATE TABLE statement.
                hashMap.put("mId", new TableInfo.Column("mId", "INTEGER", true, 1, null, 1));
                hashMap.put("mTitleEn", new TableInfo.Column("mTitleEn", "TEXT", false, 0, null, 1));
                hashMap.put("mTitleMm", new TableInfo.Column("mTitleMm", "TEXT", false, 0, null, 1));
                hashMap.put("mTitleMy", new TableInfo.Column("mTitleMy", "TEXT", false, 0, null, 1));
                hashMap.put("mWinTime", new TableInfo.Column("mWinTime", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                // The empty sets expect no foreign keys and no indices, so an extra index in the
                // stored table fails validation.
                TableInfo expected = new TableInfo("InstantWinSpinWinV2", hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(db, "InstantWinSpinWinV2");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message gives both table descriptions so that a schema mismatch can be
                // diagnosed from the failure.
                return new RoomOpenHelper.ValidationResult(false, "InstantWinSpinWinV2(mm.cws.telenor.app.mvp.model.spinwin_v2.InstantWinSpinWinV2).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "481c0921feb68b6e4a79b0b5c867544c", "4b2f066c254e304f1d5cf764d4579a8f")).build());
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, because the delete, checkpoint
        // and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        // The finally block ends the transaction even when the DELETE throws, so the lock is never
        // left held.
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `InstantWinSpinWinV2`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes the deletion into the main file before VACUUM
            // rebuilds it.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer transaction.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO class is mapped to the converter classes its implementation reports needing.
        hashMap.put(SpinWinV2InstantHistoryDao.class, SpinWinV2InstantHistoryDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public SpinWinV2InstantHistoryDao daoAccess() {
        SpinWinV2InstantHistoryDao spinWinV2InstantHistoryDao;
        // Once created, the DAO is returned without locking; the check is repeated inside the lock
        // so that two racing threads cannot create two instances.
        if (this._spinWinV2InstantHistoryDao != null) {
            return this._spinWinV2InstantHistoryDao;
        }
        synchronized (this) {
            if (this._spinWinV2InstantHistoryDao == null) {
                this._spinWinV2InstantHistoryDao = new SpinWinV2InstantHistoryDao_Impl(this);
            }
            spinWinV2InstantHistoryDao = this._spinWinV2InstantHistoryDao;
        }
        return spinWinV2InstantHistoryDao;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // A fresh empty list means no automatic migrations are defined between versions.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
