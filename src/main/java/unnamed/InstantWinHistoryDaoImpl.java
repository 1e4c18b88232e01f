/*
 * Room-style data access for the InstantWinHistory table, where each row is a win record scoped by
 * its msisdn and game_name columns. Writes and one-off reads run through CoroutinesRoom.execute
 * and finish through the given Continuation. observeRewards instead returns LiveData that
 * re-queries after the table changes, and clearUser blocks its caller. The constructor builds one
 * insertion adapter and three reusable delete statements; later calls acquire, bind and release
 * these. Each write sits between beginTransaction, setTransactionSuccessful and endTransaction, so
 * a failure rolls the change back.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory;
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistoryTuple;
import mm.cws.telenor.app.data.model.Data;

/**
 * saveRewardData hands this instance to the RewardHistoryStore default implementation, so that
 * body can call back into the methods declared here.
 */
public final class InstantWinHistoryDaoImpl implements RewardHistoryStore {
    /**
     * All statements, queries and transactions in this class run against this one database.
     */
    private final RoomDatabase database;
    /**
     * Writes InstantWinHistory objects with INSERT OR REPLACE; only saveInstantWins uses it.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Deletes every row for one msisdn and game pair; fetchInstantWins uses it and returns no
     * rows.
     */
    private final SharedSQLiteStatement deleteByMsisdnAndGameStatement;
    /**
     * Deletes rows for one msisdn and game pair whose epoch is below a cutoff;
     * deleteExpiredHistory uses it.
     */
    private final SharedSQLiteStatement deleteByMsisdnGameBeforeEpochStatement;
    /**
     * Deletes every row for one msisdn across all games; clearUser uses it.
     */
    private final SharedSQLiteStatement deleteByMsisdnStatement;

    /**
     * Only builds statement objects here; nothing runs against the database until a method is
     * called.
     */
    public InstantWinHistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected void bind(final SupportSQLiteStatement sqLiteStatement, final Object instantWinHistory) {
                // The adapter is untyped, so passing any element other than an InstantWinHistory
                // to insert fails with a ClassCastException at this cast.
                this.bindValues(sqLiteStatement, (InstantWinHistory) instantWinHistory);
            }

            @Override
            protected String createQuery() {
                // The thirteen placeholders match bind indices 1 to 13 in bindValues, so a new
                // column needs both the column list and a binding. OR REPLACE means a row that
                // conflicts with an existing key replaces the stored row instead of failing the
                // batch.
                return "INSERT OR REPLACE INTO `InstantWinHistory` (`id`,`descEn`,`descMm`,`descMy`,`descZh`,`epoch`,`titleEn`,`titleMm`,`titleMy`,`titleZh`,`winTime`,`msisdn`,`game_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds by position. Nullable values are bound with bindNull because Android's
            // statements reject a null passed to bindString. id is primitive, so it is always
            // bound as a number.
            protected void bindValues(final SupportSQLiteStatement sqLiteStatement, final InstantWinHistory instantWinHistory) {
                sqLiteStatement.bindLong(1, instantWinHistory.getId());
                if (instantWinHistory.getDescEn() == null) {
                    sqLiteStatement.bindNull(2);
                } else {
                    sqLiteStatement.bindString(2, instantWinHistory.getDescEn());
                }
                if (instantWinHistory.getDescMm() == null) {
                    sqLiteStatement.bindNull(3);
                } else {
                    sqLiteStatement.bindString(3, instantWinHistory.getDescMm());
                }
                if (instantWinHistory.getDescMy() == null) {
                    sqLiteStatement.bindNull(4);
                } else {
                    sqLiteStatement.bindString(4, instantWinHistory.getDescMy());
                }
                if (instantWinHistory.getDescZh() == null) {
                    sqLiteStatement.bindNull(5);
                } else {
                    sqLiteStatement.bindString(5, instantWinHistory.getDescZh());
                }
                // epoch is a boxed Long, so a missing value is stored as NULL, not zero. The epoch
                // cutoff delete never removes such a row, and MIN and MAX ignore it.
                if (instantWinHistory.getEpoch() == null) {
                    sqLiteStatement.bindNull(6);
                } else {
                    sqLiteStatement.bindLong(6, instantWinHistory.getEpoch());
                }
                if (instantWinHistory.getTitleEn() == null) {
                    sqLiteStatement.bindNull(7);
                } else {
                    sqLiteStatement.bindString(7, instantWinHistory.getTitleEn());
                }
                if (instantWinHistory.getTitleMm() == null) {
                    sqLiteStatement.bindNull(8);
                } else {
                    sqLiteStatement.bindString(8, instantWinHistory.getTitleMm());
                }
                if (instantWinHistory.getTitleMy() == null) {
                    sqLiteStatement.bindNull(9);
                } else {
                    sqLiteStatement.bindString(9, instantWinHistory.getTitleMy());
                }
                if (instantWinHistory.getTitleZh() == null) {
                    sqLiteStatement.bindNull(10);
                } else {
                    sqLiteStatement.bindString(10, instantWinHistory.getTitleZh());
                }
                if (instantWinHistory.getWinTime() == null) {
                    sqLiteStatement.bindNull(11);
                } else {
                    sqLiteStatement.bindString(11, instantWinHistory.getWinTime());
                }
                // msisdn and game_name are read as public fields, not getters. They are the keys
                // every query here filters on, and a NULL stored here makes the row unreachable
                // through the equality filters.
                final String msisdn = instantWinHistory.msisdn;
                if (msisdn == null) {
                    sqLiteStatement.bindNull(12);
                } else {
                    sqLiteStatement.bindString(12, msisdn);
                }
                final String gameName = instantWinHistory.gameName;
                if (gameName == null) {
                    sqLiteStatement.bindNull(13);
                } else {
                    sqLiteStatement.bindString(13, gameName);
                }
            }
        };
        this.deleteByMsisdnAndGameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM instantwinhistory WHERE msisdn = ? AND game_name = ?";
            }
        };
        this.deleteByMsisdnGameBeforeEpochStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The cutoff comparison is strict: with a cutoff of 1000, a row at 999 is deleted
                // and a row at 1000 stays. NULL epochs never compare true, so those rows also
                // stay.
                return "DELETE FROM instantwinhistory WHERE msisdn = ? AND game_name = ? AND epoch < ?";
            }
        };
        this.deleteByMsisdnStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM instantwinhistory WHERE msisdn=?";
            }
        };
    }

    // This DAO needs no type converters.
    public static List emptyList() {
        // Returns the shared immutable empty list, so a caller that adds to it gets
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    /**
     * Called from the transaction lambda in saveRewardData. It passes the transaction's
     * continuation on, so any suspending calls the default body makes run inside that transaction.
     */
    private Object updateWithDataInternal(final String msisdn, final String gameName, final Data data, final Continuation continuation) {
        return RewardHistoryStore.DefaultImpls.saveRewardData(this, msisdn, gameName, data, continuation);
    }

    @Override
    public Object saveInstantWins(final List list, final Continuation continuation) {
        // The true flag runs the block as a transaction in Room. The body still opens its own
        // transaction, so the whole list commits or rolls back together.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                InstantWinHistoryDaoImpl.this.database.beginTransaction();
                try {
                    // Runs the shared insert once per element. An empty list writes nothing but
                    // still commits. If the second of three items throws, the first insert is
                    // rolled back too.
                    InstantWinHistoryDaoImpl.this.insertionAdapter.insert(list);
                    // Reached only after every insert succeeds. An exception skips this line, so
                    // endTransaction in the finally block rolls back instead of committing.
                    InstantWinHistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    InstantWinHistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteHistory(final String msisdn, final String gameName, final Continuation continuation) {
        // An aggregate without GROUP BY always yields exactly one row. Matching rows with epochs
        // 100, 250 and 180 give first_id 100 and last_id 250. When no rows match, the tuple holds
        // two nulls.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MIN(epoch) as first_id, MAX(epoch) as last_id FROM instantwinhistory WHERE msisdn = ? AND game_name = ?", 2);
        // A null argument binds NULL, and "= NULL" is never true in SQL, so a null msisdn or game
        // matches no rows.
        if (msisdn == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, msisdn);
        }
        if (gameName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, gameName);
        }
        // Lets cancelling the coroutine abort a query that is still running.
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<InstantWinHistoryTuple>() {
            @Override
            public InstantWinHistoryTuple call() {
                final Cursor cursor = DBUtil.query(InstantWinHistoryDaoImpl.this.database, query, false, null);
                try {
                    InstantWinHistoryTuple instantWinHistoryTuple = null;
                    if (cursor.moveToFirst()) {
                        final Long absent = null;
                        Long firstId;
                        // Columns are read by position in the SELECT, 0 for first_id and 1 for
                        // last_id. Each is checked with isNull first, so an empty match yields
                        // null rather than a number.
                        if (cursor.isNull(0)) {
                            firstId = null;
                        } else {
                            firstId = cursor.getLong(0);
                        }
                        Long lastId = absent;
                        if (!cursor.isNull(1)) {
                            lastId = cursor.getLong(1);
                        }
                        instantWinHistoryTuple = new InstantWinHistoryTuple(firstId, lastId);
                    }
                    return instantWinHistoryTuple;
                }
                finally {
                    // The cursor and the pooled query are both released after this single run, so
                    // the query object must not be used again afterwards.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteExpiredHistory(final String msisdn, final String gameName, final long epoch, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Takes the shared compiled statement. Releasing it in the outer finally lets
                // later calls reuse it instead of compiling a new one.
                final SupportSQLiteStatement statement = InstantWinHistoryDaoImpl.this.deleteByMsisdnGameBeforeEpochStatement.acquire();
                // Arguments are bound before the transaction opens, because binding needs no
                // transaction.
                final String msisdnValue = msisdn;
                if (msisdnValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, msisdnValue);
                }
                final String gameNameValue = gameName;
                if (gameNameValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, gameNameValue);
                }
                statement.bindLong(3, epoch);
                try {
                    InstantWinHistoryDaoImpl.this.database.beginTransaction();
                    try {
                        // The count of deleted rows is discarded, so the call completes with Unit
                        // even when nothing matched.
                        statement.executeUpdateDelete();
                        InstantWinHistoryDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        InstantWinHistoryDaoImpl.this.database.endTransaction();
                    }
                }
                finally {
                    InstantWinHistoryDaoImpl.this.deleteByMsisdnGameBeforeEpochStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getHistory(final String msisdn, final String gameName, final Continuation continuation) {
        // There is no ORDER BY, so list order is whatever SQLite returns; observeRewards is the
        // ordered variant.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM instantwinhistory WHERE msisdn = ? AND game_name = ?", 2);
        if (msisdn == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, msisdn);
        }
        if (gameName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, gameName);
        }
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<InstantWinHistory>>() {
            @Override
            public List<InstantWinHistory> call() {
                final Cursor cursor = DBUtil.query(InstantWinHistoryDaoImpl.this.database, query, false, null);
                try {
                    // Indices are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column throws IllegalArgumentException before any row is
                    // read.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int descEnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descEn");
                    final int descMmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descMm");
                    final int descMyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descMy");
                    final int descZhIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descZh");
                    final int epochIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epoch");
                    final int titleEnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleEn");
                    final int titleMmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleMm");
                    final int titleMyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleMy");
                    final int titleZhIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleZh");
                    final int winTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "winTime");
                    final int msisdnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msisdn");
                    final int gameNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "game_name");
                    // Capacity comes from the row count. With no matching rows the method returns
                    // an empty list, never null.
                    final ArrayList list = new ArrayList<InstantWinHistory>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id is read without a null check, matching its primitive binding on
                        // insert.
                        final long id = cursor.getLong(idIndex);
                        String descEn;
                        if (cursor.isNull(descEnIndex)) {
                            descEn = null;
                        } else {
                            descEn = cursor.getString(descEnIndex);
                        }
                        String descMm;
                        if (cursor.isNull(descMmIndex)) {
                            descMm = null;
                        } else {
                            descMm = cursor.getString(descMmIndex);
                        }
                        String descMy;
                        if (cursor.isNull(descMyIndex)) {
                            descMy = null;
                        } else {
                            descMy = cursor.getString(descMyIndex);
                        }
                        String descZh;
                        if (cursor.isNull(descZhIndex)) {
                            descZh = null;
                        } else {
                            descZh = cursor.getString(descZhIndex);
                        }
                        Long epoch;
                        if (cursor.isNull(epochIndex)) {
                            epoch = null;
                        } else {
                            epoch = cursor.getLong(epochIndex);
                        }
                        String titleEn;
                        if (cursor.isNull(titleEnIndex)) {
                            titleEn = null;
                        } else {
                            titleEn = cursor.getString(titleEnIndex);
                        }
                        String titleMm;
                        if (cursor.isNull(titleMmIndex)) {
                            titleMm = null;
                        } else {
                            titleMm = cursor.getString(titleMmIndex);
                        }
                        String titleMy;
                        if (cursor.isNull(titleMyIndex)) {
                            titleMy = null;
                        } else {
                            titleMy = cursor.getString(titleMyIndex);
                        }
                        String titleZh;
                        if (cursor.isNull(titleZhIndex)) {
                            titleZh = null;
                        } else {
                            titleZh = cursor.getString(titleZhIndex);
                        }
                        String winTime;
                        if (cursor.isNull(winTimeIndex)) {
                            winTime = null;
                        }
                        else {
                            winTime = cursor.getString(winTimeIndex);
                        }
                        // The constructor takes eleven values. msisdn and gameName are not among
                        // them, so they are assigned to the public fields afterwards.
                        final InstantWinHistory instantWinHistory = new InstantWinHistory(id, descEn, descMm, descMy, descZh, epoch, titleEn, titleMm, titleMy, titleZh, winTime);
                        if (cursor.isNull(msisdnIndex)) {
                            instantWinHistory.msisdn = null;
                        }
                        else {
                            instantWinHistory.msisdn = cursor.getString(msisdnIndex);
                        }
                        if (cursor.isNull(gameNameIndex)) {
                            instantWinHistory.gameName = null;
                        }
                        else {
                            instantWinHistory.gameName = cursor.getString(gameNameIndex);
                        }
                        list.add(instantWinHistory);
                    }
                    return list;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData observeRewards(final String msisdn, final String gameName, final int sortOrder) {
        // sortOrder 0 sorts by epoch ascending, 1 by epoch descending
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM instantwinhistory WHERE msisdn = ? AND game_name = ? ORDER BY CASE WHEN ? = 0 THEN epoch END ASC, CASE WHEN ? = 1 THEN epoch END DESC", 4);
        if (msisdn == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, msisdn);
        }
        if (gameName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, gameName);
        }
        // sortOrder is bound twice because each CASE has its own placeholder. With 1, the
        // ascending term is NULL for every row, so epochs 100, 250 and 180 come back as 250, 180,
        // 100. Any value other than 0 or 1 makes both terms NULL, which leaves the order
        // unspecified. SQLite treats NULL as smallest, so NULL epochs come first ascending and
        // last descending.
        query.bindLong(3, (long)sortOrder);
        query.bindLong(4, (long)sortOrder);
        // The LiveData re-runs the callable after writes invalidate the instantwinhistory table
        // while it has active observers. The false flag runs the query outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "instantwinhistory" }, false, new Callable<List<InstantWinHistory>>() {
            @Override
            public List<InstantWinHistory> call() {
                // The same query object is run again on every refresh, so only the cursor is
                // closed after each run.
                final Cursor cursor = DBUtil.query(InstantWinHistoryDaoImpl.this.database, query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int descEnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descEn");
                    final int descMmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descMm");
                    final int descMyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descMy");
                    final int descZhIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descZh");
                    final int epochIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epoch");
                    final int titleEnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleEn");
                    final int titleMmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleMm");
                    final int titleMyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleMy");
                    final int titleZhIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleZh");
                    final int winTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "winTime");
                    final int msisdnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msisdn");
                    final int gameNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "game_name");
                    final ArrayList list = new ArrayList<InstantWinHistory>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final long id = cursor.getLong(idIndex);
                        String descEn;
                        if (cursor.isNull(descEnIndex)) {
                            descEn = null;
                        }
                        else {
                            descEn = cursor.getString(descEnIndex);
                        }
                        String descMm;
                        if (cursor.isNull(descMmIndex)) {
                            descMm = null;
                        }
                        else {
                            descMm = cursor.getString(descMmIndex);
                        }
                        String descMy;
                        if (cursor.isNull(descMyIndex)) {
                            descMy = null;
                        }
                        else {
                            descMy = cursor.getString(descMyIndex);
                        }
                        String descZh;
                        if (cursor.isNull(descZhIndex)) {
                            descZh = null;
                        }
                        else {
                            descZh = cursor.getString(descZhIndex);
                        }
                        Long epoch;
                        if (cursor.isNull(epochIndex)) {
                            epoch = null;
                        }
                        else {
                            epoch = cursor.getLong(epochIndex);
                        }
                        String titleEn;
                        if (cursor.isNull(titleEnIndex)) {
                            titleEn = null;
                        }
                        else {
                            titleEn = cursor.getString(titleEnIndex);
                        }
                        String titleMm;
                        if (cursor.isNull(titleMmIndex)) {
                            titleMm = null;
                        }
                        else {
                            titleMm = cursor.getString(titleMmIndex);
                        }
                        String titleMy;
                        if (cursor.isNull(titleMyIndex)) {
                            titleMy = null;
                        }
                        else {
                            titleMy = cursor.getString(titleMyIndex);
                        }
                        String titleZh;
                        if (cursor.isNull(titleZhIndex)) {
                            titleZh = null;
                        }
                        else {
                            titleZh = cursor.getString(titleZhIndex);
                        }
                        String winTime;
                        if (cursor.isNull(winTimeIndex)) {
                            winTime = null;
                        }
                        else {
                            winTime = cursor.getString(winTimeIndex);
                        }
                        final InstantWinHistory instantWinHistory = new InstantWinHistory(id, descEn, descMm, descMy, descZh, epoch, titleEn, titleMm, titleMy, titleZh, winTime);
                        if (cursor.isNull(msisdnIndex)) {
                            instantWinHistory.msisdn = null;
                        }
                        else {
                            instantWinHistory.msisdn = cursor.getString(msisdnIndex);
                        }
                        if (cursor.isNull(gameNameIndex)) {
                            instantWinHistory.gameName = null;
                        }
                        else {
                            instantWinHistory.gameName = cursor.getString(gameNameIndex);
                        }
                        list.add(instantWinHistory);
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }
            
            @Override
            protected void finalize() {
                // The pooled query is released only when the garbage collector finalizes the
                // callable, because the LiveData may run it again at any time until then.
                query.release();
            }
        });
    }

    @Override
    public void clearUser(final String msisdn) {
        // Room rejects this blocking call when it runs inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteByMsisdnStatement.acquire();
        // A null msisdn binds NULL and deletes nothing, for the same SQL reason as the reads
        // above.
        if (msisdn == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, msisdn);
        }
        try {
            this.database.beginTransaction();
            try {
                // Removes the rows for every game of this msisdn in one statement.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            }
            finally {
                this.database.endTransaction();
            }
        }
        finally {
            this.deleteByMsisdnStatement.release(statement);
        }
    }
    
    @Override
    public Object saveRewardData(final String msisdn, final String gameName, final Data data, final Continuation continuation) {
        // Runs the interface default body inside Room's suspending transaction, so the database
        // work it does through this DAO commits together or rolls back if it throws.
        return RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.updateWithDataInternal(msisdn, gameName, data, innerContinuation), continuation);
    }

    @Override
    public Object fetchInstantWins(final String msisdn, final String gameName, final Continuation continuation) {
        // Deletes every row for this msisdn and game pair through the shared statement and
        // completes with Unit; no rows are returned.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = InstantWinHistoryDaoImpl.this.deleteByMsisdnAndGameStatement.acquire();
                final String msisdnValue = msisdn;
                if (msisdnValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, msisdnValue);
                }
                final String gameNameValue = gameName;
                if (gameNameValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, gameNameValue);
                }
                try {
                    InstantWinHistoryDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        InstantWinHistoryDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        InstantWinHistoryDaoImpl.this.database.endTransaction();
                    }
                }
                finally {
                    InstantWinHistoryDaoImpl.this.deleteByMsisdnAndGameStatement.release(statement);
                }
            }
        }, continuation);
    }
}
