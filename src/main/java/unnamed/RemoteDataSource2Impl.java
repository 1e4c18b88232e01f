/*
 * Stores a number's spin-and-win prize history through Room. submitList writes rows in one
 * transaction, and fetchPage reads a number's rows once. openStream returns a Flow that re-runs
 * the same query whenever spin_and_win_history changes, and fetchItem reads a number's lowest and
 * highest id. The suspend methods run through CoroutinesRoom with the caller's continuation.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

/**
 * RemoteDataSource2 over spin_and_win_history: a number's won prizes, newest first (oldest first
 * when the order is 1), and the range of their ids.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteDataSource2Impl implements RemoteDataSource2 {
  // The CASE key is epoch only when the bound order is 1 and null for every row otherwise, which
  // leaves epoch DESC to sort. Epochs 5, 9, 7 read as 5, 7, 9 for order 1 and as 9, 7, 5 for order
  // 0.
  private static final String LIST = "SELECT `date`, `epoch`, `id`, `prizeName` FROM `spin_and_win_history` WHERE `msisdn` = ? "
      + "ORDER BY CASE WHEN ? = 1 THEN `epoch` END ASC, `epoch` DESC";

  private final RoomDatabase __db;

  public RemoteDataSource2Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private List<SpinAndWinHistoryData> list(String msisdn, int order) {
    // Takes two bound arguments. The cursor and the pooled statement are released in finally, even
    // when reading a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(LIST, 2);
    _statement.bindString(1, msisdn);
    _statement.bindLong(2, order);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SpinAndWinHistoryData> _result = new ArrayList<>();
      while (_cursor.moveToNext()) {
        _result.add(new SpinAndWinHistoryData(_cursor.getString(0),
            _cursor.isNull(1) ? null : _cursor.getInt(1), _cursor.getInt(2), _cursor.getString(3)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object submitList(final List<HistoryItemRequest> list, final Continuation<? super Unit> continuation) {
    // setTransactionSuccessful is reached only after the last insert, so an exception part way
    // through commits none of the items.
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __db.compileStatement(
          "INSERT OR REPLACE INTO `spin_and_win_history` (`date`,`epoch`,`prizeName`,`msisdn`,`id`) VALUES (?,?,?,?,?)");
      __db.beginTransaction();
      try {
        for (HistoryItemRequest item : list) {
          _stmt.bindString(1, item.getDate());
          if (item.getEpoch() == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindLong(2, item.getEpoch());
          }
          _stmt.bindString(3, item.getPrizeName());
          _stmt.bindString(4, item.getMsisdn());
          _stmt.bindLong(5, item.getId());
          _stmt.executeInsert();
        }
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public Flow<List<SpinAndWinHistoryData>> openStream(final String key, final int limit) {
    // limit goes in as list's order argument, so 1 means oldest first. The Flow emits the list
    // again each time the table is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spin_and_win_history"}, () -> list(key, limit));
  }

  @Override
  public Object fetchPage(final String msisdn, final int limit, final Continuation<? super List<SpinAndWinHistoryData>> continuation) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> list(msisdn, limit), continuation);
  }

  @Override
  public Object fetchItem(final String key, final Continuation<? super HistoryRange> continuation) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
          "SELECT MIN(`id`), MAX(`id`) FROM `spin_and_win_history` WHERE `msisdn` = ?", 1);
      _statement.bindString(1, key);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // MIN and MAX over no matching rows give one row of nulls. A null first column therefore
        // means the number has no history, and null is returned.
        if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
          return null;
        }
        return new HistoryRange(_cursor.getInt(0), _cursor.getInt(1));
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, continuation);
  }
}
