package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory;
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistoryTuple;
import mm.cws.telenor.app.data.model.Data;

/**
 * DAO over the InstantWinHistory table, queried by msisdn plus game_name. The write methods bind
 * their parameters first, run the statement inside a transaction, and release it in a finally
 * block.
 */
public final class InstantWinHistoryDaoImpl implements RewardHistoryStore {
    private final dd7 database;
    private final tf2 insertionAdapter;
    private final xt7 deleteByMsisdnAndGameStatement;
    private final xt7 deleteByMsisdnGameBeforeEpochStatement;
    private final xt7 deleteByMsisdnStatement;

    public InstantWinHistoryDaoImpl(final dd7 database) {
        this.database = database;
        // The column list in createQuery and the indexes in bindValues must stay in the same
        // order: 1 is id, 6 is epoch, 13 is game_name.
        this.insertionAdapter = new tf2(database) {
            @Override
            protected void bind(final tg8 sqLiteStatement, final Object instantWinHistory) {
                this.bindValues(sqLiteStatement, (InstantWinHistory) instantWinHistory);
            }

            @Override
            protected String createQuery() {
                // OR REPLACE deletes any row that conflicts on a unique key and inserts the new
                // one, so a repeated entry overwrites the stored row instead of failing the batch.
                return "INSERT OR REPLACE INTO `InstantWinHistory` (`id`,`descEn`,`descMm`,`descMy`,`descZh`,`epoch`,`titleEn`,`titleMm`,`titleMy`,`titleZh`,`winTime`,`msisdn`,`game_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // id is always bound, so it never reaches the table as NULL. Every other column is
            // left empty when its getter or field is null.
            protected void bindValues(final tg8 sqLiteStatement, final InstantWinHistory instantWinHistory) {
                sqLiteStatement.s0(1, instantWinHistory.getId());
                if (instantWinHistory.getDescEn() == null) {
                    sqLiteStatement.F0(2);
                } else {
                    sqLiteStatement.e0(2, instantWinHistory.getDescEn());
                }
                if (instantWinHistory.getDescMm() == null) {
                    sqLiteStatement.F0(3);
                } else {
                    sqLiteStatement.e0(3, instantWinHistory.getDescMm());
                }
                if (instantWinHistory.getDescMy() == null) {
                    sqLiteStatement.F0(4);
                } else {
                    sqLiteStatement.e0(4, instantWinHistory.getDescMy());
                }
                if (instantWinHistory.getDescZh() == null) {
                    sqLiteStatement.F0(5);
                } else {
                    sqLiteStatement.e0(5, instantWinHistory.getDescZh());
                }
                if (instantWinHistory.getEpoch() == null) {
                    sqLiteStatement.F0(6);
                } else {
                    sqLiteStatement.s0(6, instantWinHistory.getEpoch());
                }
                if (instantWinHistory.getTitleEn() == null) {
                    sqLiteStatement.F0(7);
                } else {
                    sqLiteStatement.e0(7, instantWinHistory.getTitleEn());
                }
                if (instantWinHistory.getTitleMm() == null) {
                    sqLiteStatement.F0(8);
                } else {
                    sqLiteStatement.e0(8, instantWinHistory.getTitleMm());
                }
                if (instantWinHistory.getTitleMy() == null) {
                    sqLiteStatement.F0(9);
                } else {
                    sqLiteStatement.e0(9, instantWinHistory.getTitleMy());
                }
                if (instantWinHistory.getTitleZh() == null) {
                    sqLiteStatement.F0(10);
                } else {
                    sqLiteStatement.e0(10, instantWinHistory.getTitleZh());
                }
                if (instantWinHistory.getWinTime() == null) {
                    sqLiteStatement.F0(11);
                } else {
                    sqLiteStatement.e0(11, instantWinHistory.getWinTime());
                }
                // msisdn and game_name come from public fields rather than getters and are the
                // last two columns.
                final String msisdn = instantWinHistory.msisdn;
                if (msisdn == null) {
                    sqLiteStatement.F0(12);
                } else {
                    sqLiteStatement.e0(12, msisdn);
                }
                final String gameName = instantWinHistory.gameName;
                if (gameName == null) {
                    sqLiteStatement.F0(13);
                } else {
                    sqLiteStatement.e0(13, gameName);
                }
            }
        };
        // Each statement object below is acquired once per call and released in a finally block,
        // so it goes back even when the delete throws.
        this.deleteByMsisdnAndGameStatement = new xt7(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM instantwinhistory WHERE msisdn = ? AND game_name = ?";
            }
        };
        this.deleteByMsisdnGameBeforeEpochStatement = new xt7(database) {
            @Override
            public String createQuery() {
                // The comparison is strict. With a cutoff of 1000, a row at 999 is removed, a row
                // at exactly 1000 stays, and a row with NULL epoch never matches.
                return "DELETE FROM instantwinhistory WHERE msisdn = ? AND game_name = ? AND epoch < ?";
            }
        };
        this.deleteByMsisdnStatement = new xt7(database) {
            @Override
            public String createQuery() {
                // This removes the rows of every game for the msisdn, not just one game.
                return "DELETE FROM instantwinhistory WHERE msisdn=?";
            }
        };
    }

    // This DAO needs no type converters.
    public static List emptyList() {
        // The returned list is immutable, so callers cannot add to it.
        return Collections.emptyList();
    }

    /**
     * Passes this DAO to the shared helper so that its reads and deletes go through the methods
     * below.
     */
    private Object updateWithDataInternal(final String msisdn, final String gameName, final Data data, final dd1 continuation) {
        return RewardHistoryStore.InstantWinHelper.removeExpiredInstantWins(this, msisdn, gameName, data, continuation);
    }

    @Override
    public Object saveInstantWins(final List list, final dd1 continuation) {
        // The whole list is inserted in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch, so no
        // partial list is kept.
        return androidx.room.a.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                InstantWinHistoryDaoImpl.this.database.beginTransaction();
                try {
                    InstantWinHistoryDaoImpl.this.insertionAdapter.insert(list);
                    InstantWinHistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.a;
                }
                finally {
                    InstantWinHistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Read-only. It returns the lowest and highest epoch stored for the msisdn and game_name pair
     * as an InstantWinHistoryTuple, and removes no row.
     */
    @Override
    public Object deleteHistory(final String msisdn, final String gameName, final dd1 continuation) {
        // An aggregate without GROUP BY yields one row even when nothing matches. For an unknown
        // pair the result is a tuple with both values null, not a null tuple.
        final gd7 query = gd7.e("SELECT MIN(epoch) as first_id, MAX(epoch) as last_id FROM instantwinhistory WHERE msisdn = ? AND game_name = ?", 2);
        if (msisdn == null) {
            query.F0(1);
        } else {
            query.e0(1, msisdn);
        }
        if (gameName == null) {
            query.F0(2);
        } else {
            query.e0(2, gameName);
        }
        final CancellationSignal signal = bk1.a();
        return androidx.room.a.b(this.database, false, signal, new Callable<InstantWinHistoryTuple>() {
            @Override
            public InstantWinHistoryTuple call() {
                final Cursor cursor = bk1.c(InstantWinHistoryDaoImpl.this.database, query, false, null);
                try {
                    // null is returned only if the cursor has no first row.
                    InstantWinHistoryTuple instantWinHistoryTuple = null;
                    if (cursor.moveToFirst()) {
                        final Long absent = null;
                        Long firstId;
                        // Despite their names, first_id and last_id hold epochs. They are read by
                        // position, 0 and 1.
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
                    cursor.close();
                    // The query is used once, so it is released together with the cursor.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteExpiredHistory(final String msisdn, final String gameName, final long epoch, final dd1 continuation) {
        return androidx.room.a.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final tg8 statement = InstantWinHistoryDaoImpl.this.deleteByMsisdnGameBeforeEpochStatement.acquire();
                final String msisdnValue = msisdn;
                if (msisdnValue == null) {
                    statement.F0(1);
                } else {
                    statement.e0(1, msisdnValue);
                }
                final String gameNameValue = gameName;
                if (gameNameValue == null) {
                    statement.F0(2);
                } else {
                    statement.e0(2, gameNameValue);
                }
                // Position 3 is the epoch cutoff. All parameters are bound before the transaction
                // opens.
                statement.s0(3, epoch);
                try {
                    InstantWinHistoryDaoImpl.this.database.beginTransaction();
                    try {
                        statement.v();
                        InstantWinHistoryDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.a;
                    }
                    finally {
                        InstantWinHistoryDaoImpl.this.database.endTransaction();
                    }
                }
                finally {
                    // This is the outer finally, so the statement is released even if
                    // beginTransaction itself throws.
                    InstantWinHistoryDaoImpl.this.deleteByMsisdnGameBeforeEpochStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getHistory(final String msisdn, final String gameName, final dd1 continuation) {
        final gd7 query = gd7.e("SELECT * FROM instantwinhistory WHERE msisdn = ? AND game_name = ?", 2);
        if (msisdn == null) {
            query.F0(1);
        } else {
            query.e0(1, msisdn);
        }
        if (gameName == null) {
            query.F0(2);
        } else {
            query.e0(2, gameName);
        }
        final CancellationSignal signal = bk1.a();
        return androidx.room.a.b(this.database, false, signal, new Callable<List<InstantWinHistory>>() {
            @Override
            public List<InstantWinHistory> call() {
                final Cursor cursor = bk1.c(InstantWinHistoryDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on the column
                    // order that SELECT * returns.
                    final int idIndex = qi1.e(cursor, "id");
                    final int descEnIndex = qi1.e(cursor, "descEn");
                    final int descMmIndex = qi1.e(cursor, "descMm");
                    final int descMyIndex = qi1.e(cursor, "descMy");
                    final int descZhIndex = qi1.e(cursor, "descZh");
                    final int epochIndex = qi1.e(cursor, "epoch");
                    final int titleEnIndex = qi1.e(cursor, "titleEn");
                    final int titleMmIndex = qi1.e(cursor, "titleMm");
                    final int titleMyIndex = qi1.e(cursor, "titleMy");
                    final int titleZhIndex = qi1.e(cursor, "titleZh");
                    final int winTimeIndex = qi1.e(cursor, "winTime");
                    final int msisdnIndex = qi1.e(cursor, "msisdn");
                    final int gameNameIndex = qi1.e(cursor, "game_name");
                    // An empty match gives an empty list, never null.
                    final ArrayList list = new ArrayList<InstantWinHistory>(cursor.getCount());
                    while (cursor.moveToNext()) {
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
                        // The constructor takes the eleven content columns. msisdn and gameName
                        // are set afterwards from their own columns.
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
    public androidx.lifecycle.r observeRewards(final String msisdn, final String gameName, final int sortOrder) {
        // sortOrder 0 sorts by epoch ascending, 1 by epoch descending
        final gd7 query = gd7.e("SELECT * FROM instantwinhistory WHERE msisdn = ? AND game_name = ? ORDER BY CASE WHEN ? = 0 THEN epoch END ASC, CASE WHEN ? = 1 THEN epoch END DESC", 4);
        if (msisdn == null) {
            query.F0(1);
        } else {
            query.e0(1, msisdn);
        }
        if (gameName == null) {
            query.F0(2);
        } else {
            query.e0(2, gameName);
        }
        // The same sortOrder fills both CASE placeholders. With 0, the DESC key is NULL for every
        // row, so only ascending epoch orders the rows. Any value other than 0 or 1 makes both
        // keys NULL and leaves the order undefined.
        query.s0(3, (long)sortOrder);
        query.s0(4, (long)sortOrder);
        // This Callable can run many times, once per invalidation, so the bound query must outlive
        // a single call.
        return this.database.getInvalidationTracker().e(new String[] { "instantwinhistory" }, false, new Callable<List<InstantWinHistory>>() {
            @Override
            public List<InstantWinHistory> call() {
                final Cursor cursor = bk1.c(InstantWinHistoryDaoImpl.this.database, query, false, null);
                try {
                    final int idIndex = qi1.e(cursor, "id");
                    final int descEnIndex = qi1.e(cursor, "descEn");
                    final int descMmIndex = qi1.e(cursor, "descMm");
                    final int descMyIndex = qi1.e(cursor, "descMy");
                    final int descZhIndex = qi1.e(cursor, "descZh");
                    final int epochIndex = qi1.e(cursor, "epoch");
                    final int titleEnIndex = qi1.e(cursor, "titleEn");
                    final int titleMmIndex = qi1.e(cursor, "titleMm");
                    final int titleMyIndex = qi1.e(cursor, "titleMy");
                    final int titleZhIndex = qi1.e(cursor, "titleZh");
                    final int winTimeIndex = qi1.e(cursor, "winTime");
                    final int msisdnIndex = qi1.e(cursor, "msisdn");
                    final int gameNameIndex = qi1.e(cursor, "game_name");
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
                    // Only the cursor is closed here. Releasing the query would break the next
                    // re-run.
                    cursor.close();
                }
            }
            
            // The query is released only when this Callable is finalized, after nothing can run it
            // again.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void clearUser(final String msisdn) {
        // Room rejects this blocking call when it is made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final tg8 statement = this.deleteByMsisdnStatement.acquire();
        if (msisdn == null) {
            statement.F0(1);
        }
        else {
            statement.e0(1, msisdn);
        }
        try {
            this.database.beginTransaction();
            try {
                statement.v();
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
    public Object saveRewardData(final String msisdn, final String gameName, final Data data, final dd1 continuation) {
        return androidx.room.f.d(this.database, innerContinuation -> this.updateWithDataInternal(msisdn, gameName, data, innerContinuation), continuation);
    }

    @Override
    public Object fetchInstantWins(final String msisdn, final String gameName, final dd1 continuation) {
        return androidx.room.a.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final tg8 statement = InstantWinHistoryDaoImpl.this.deleteByMsisdnAndGameStatement.acquire();
                final String msisdnValue = msisdn;
                if (msisdnValue == null) {
                    statement.F0(1);
                } else {
                    statement.e0(1, msisdnValue);
                }
                final String gameNameValue = gameName;
                if (gameNameValue == null) {
                    statement.F0(2);
                } else {
                    statement.e0(2, gameNameValue);
                }
                try {
                    InstantWinHistoryDaoImpl.this.database.beginTransaction();
                    try {
                        statement.v();
                        InstantWinHistoryDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.a;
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
