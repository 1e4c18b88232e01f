/*
 * Reads and writes one msisdn's win rows through Room: a live flow of the wins, the latest win, a
 * batch store and two deletes. Reads share the SELECT prefix and turn cursor rows into
 * LocalUnitedWinHistory through read, while the deletes share update. Each write runs in its own
 * database transaction, so a failure leaves the table unchanged.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import mm.cws.telenor.app.game.united.data.local.LocalUnitedWinHistory;

/**
 * AppDatabase's DAO over the united_win_history table (Toh Toh United's wins), by msisdn:
 * the wins observed in epoch order, the latest win, the wins stored, the expired or all wins of
 * a number removed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UnitedWinHistoryDaoImpl implements RemoteDataSource {
    // Each read appends its ORDER BY to this, so msisdn is always bind argument 1.
    private static final String SELECT = "SELECT * FROM united_win_history WHERE msisdn = ?";

    private final RoomDatabase database;

    public UnitedWinHistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    // Empty because every column is bound and read as a plain string or long, so no type converter
    // is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /** The number's wins; order 0 by epoch ascending, 1 by epoch descending. */
    @Override
    public Flow observeStatus(final String msisdn, final int order) {
        // Each CASE has its own placeholder, so order is bound twice, as arguments 2 and 3. For
        // order 0 the first CASE yields epoch and the second yields NULL on every row, giving
        // ascending epochs; order 1 is the reverse, giving descending epochs. Any other value
        // makes both keys NULL, so no order is imposed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SELECT
                + " ORDER BY CASE WHEN ? = 0 THEN epoch END ASC, CASE WHEN ? = 1 THEN epoch END DESC", 3);
        query.bindString(1, msisdn);
        query.bindLong(2, order);
        query.bindLong(3, order);
        // The flow re-runs read on this same query whenever united_win_history changes, so read
        // must not release it.
        return CoroutinesRoom.createFlow(database, false, new String[] {"united_win_history"}, () -> read(query, false));
    }

    /** Removes the number's wins older than the given epoch. */
    @Override
    public Object fetchDetail(final String msisdn, final int expireBefore, final Continuation continuation) {
        // A row whose epoch is NULL is never removed here, since NULL < ? is not true in SQL. For
        // example, expireBefore 1000 removes the number's rows with epoch 999 but keeps those with
        // epoch 1000.
        return update("DELETE FROM united_win_history WHERE msisdn = ? AND epoch < ?", msisdn, expireBefore, continuation);
    }

    /** The number's latest win, or null when none is stored. */
    @Override
    public Object fetchByKey(final String msisdn, final Continuation continuation) {
        // SQLite sorts NULL epochs last under DESC, so a row without an epoch comes back only when
        // the number has no row with one.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SELECT + " ORDER BY epoch DESC LIMIT 1", 1);
        query.bindString(1, msisdn);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            final List<LocalUnitedWinHistory> rows = read(query, true);
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    /** Removes all the number's wins. */
    @Override
    public Object fetchByName(final String msisdn, final Continuation continuation) {
        return update("DELETE FROM united_win_history WHERE msisdn = ?", msisdn, null, continuation);
    }

    /** Stores the wins (LocalUnitedWinHistory rows); a row with a stored id replaces it. */
    @Override
    public Object fetchItems(final List items, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // Compiled once and reused for every item. nullif binds an id of 0, which toEntity
            // gives a win that has no id, as NULL.
            final SupportSQLiteStatement statement = database.compileStatement(
                    "INSERT OR REPLACE INTO `united_win_history` (`date`,`epoch`,`title`,`msisdn`,`id`) VALUES (?,?,?,?,nullif(?,0))");
            // An exception, such as an item that is not a LocalUnitedWinHistory, skips
            // setTransactionSuccessful, so endTransaction rolls back every item already inserted.
            database.beginTransaction();
            try {
                for (final Object item : items) {
                    final LocalUnitedWinHistory win = (LocalUnitedWinHistory) item;
                    statement.clearBindings();
                    if (win.getDate() == null) statement.bindNull(1); else statement.bindString(1, win.getDate());
                    if (win.getEpoch() == null) statement.bindNull(2); else statement.bindLong(2, win.getEpoch());
                    if (win.getTitle() == null) statement.bindNull(3); else statement.bindString(3, win.getTitle());
                    statement.bindString(4, win.getMsisdn());
                    statement.bindLong(5, win.getId());
                    statement.executeInsert();
                }
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                statement.close();
            }
        }, continuation);
    }

    private Object update(final String sql, final String msisdn, final Integer epoch, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            final SupportSQLiteStatement statement = database.compileStatement(sql);
            statement.bindString(1, msisdn);
            // Only the epoch delete has a second placeholder; fetchByName passes null, so just the
            // msisdn is bound.
            if (epoch != null) statement.bindLong(2, epoch);
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                statement.close();
            }
        }, continuation);
    }

    // The cursor is closed even if mapping fails, and release is true only for one-shot reads.
    // date, epoch and title may be NULL and stay null, while msisdn and id are read as they are.
    private List<LocalUnitedWinHistory> read(final RoomSQLiteQuery query, final boolean release) {
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final List<LocalUnitedWinHistory> rows = new ArrayList<>(cursor.getCount());
            final int date = cursor.getColumnIndexOrThrow("date");
            final int epoch = cursor.getColumnIndexOrThrow("epoch");
            final int title = cursor.getColumnIndexOrThrow("title");
            final int msisdn = cursor.getColumnIndexOrThrow("msisdn");
            final int id = cursor.getColumnIndexOrThrow("id");
            while (cursor.moveToNext()) {
                rows.add(new LocalUnitedWinHistory(
                        cursor.isNull(date) ? null : cursor.getString(date),
                        cursor.isNull(epoch) ? null : cursor.getLong(epoch),
                        cursor.isNull(title) ? null : cursor.getString(title),
                        cursor.getString(msisdn),
                        cursor.getLong(id)));
            }
            return rows;
        } finally {
            cursor.close();
            if (release) query.release();
        }
    }
}
