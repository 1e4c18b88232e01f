/*
 * Runs the favourites queries on a Room database. The suspend reads and writes go through
 * CoroutinesRoom.execute, and the two LiveData queries are recomputed by the invalidation tracker
 * each time my_favorite changes. A song's price and crbt price each take two columns, amount and
 * unit, written by bindPrice and read back by price. Each write runs in a transaction that is
 * marked successful only after its statement returns, so a thrown error rolls it back.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong;
import mm.cws.telenor.app.api.model.responsemodel.mytune.Price;

/** MyFavoriteDao over the my_favorite table: a song's id, its texts and prices, and the number. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyFavoriteDao_Impl implements MyFavoriteDao {
  // EXISTS yields one row holding 1 or 0.
  private static final String EXISTS = "SELECT EXISTS(SELECT 1 FROM `my_favorite` WHERE `id` = ?)";

  private final RoomDatabase __db;

  public MyFavoriteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Shared by isFavoriteSong and observeFavorite; the cursor and the pooled query are released in
  // finally even when reading throws, and a cursor with no row counts as not a favourite.
  private boolean exists(String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(EXISTS, 1);
    _statement.bindString(1, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object isFavoriteSong(final String id, final Continuation<? super Boolean> continuation) {
    // false marks a read, so no transaction is opened; the cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> exists(id), continuation);
  }

  @Override
  public Object removeFavorite(final String id, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM `my_favorite` WHERE `id` = ?");
      _stmt.bindString(1, id);
      // The statement is compiled before the transaction opens; on failure endTransaction rolls
      // back, and the inner finally still closes the statement.
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        try {
          __db.endTransaction();
        } finally {
          _stmt.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertFavorite(final MyTuneSong song, final Continuation<? super Long> continuation) {
    // INSERT OR IGNORE: a row that would break a key or unique constraint is skipped, and
    // executeInsert then returns -1.
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __db.compileStatement(
          "INSERT OR IGNORE INTO `my_favorite` (`id`,`songTitle`,`artistName`,`albumName`,`tuneUrl`,`validity`,`validityUnit`,`msisdn`,`base_amount`,`base_unit`,`crbt_amount`,`crbt_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
      _stmt.bindString(1, song.getId());
      bind(_stmt, 2, song.getSongTitle());
      bind(_stmt, 3, song.getArtistName());
      bind(_stmt, 4, song.getAlbumName());
      bind(_stmt, 5, song.getTuneUrl());
      bind(_stmt, 6, song.getValidity());
      bind(_stmt, 7, song.getValidityUnit());
      bind(_stmt, 8, song.getMsisdn());
      // Each price fills two places: amount at 9 and unit at 10, then crbt amount at 11 and unit
      // at 12.
      bindPrice(_stmt, 9, song.getPrice());
      bindPrice(_stmt, 11, song.getCrbtPrice());
      __db.beginTransaction();
      try {
        final long _result = _stmt.executeInsert();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        try {
          __db.endTransaction();
        } finally {
          _stmt.close();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<Boolean> observeFavorite(final String id) {
    // Runs exists again off the main thread each time my_favorite is invalidated while the
    // LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"my_favorite"}, false, () -> exists(id));
  }

  @Override
  public LiveData<List<MyTuneSong>> favorites() {
    // db_id, which insertFavorite leaves for the table to fill, orders the list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"my_favorite"}, false, () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
          "SELECT `id`,`db_id`,`songTitle`,`artistName`,`albumName`,`tuneUrl`,`validity`,`validityUnit`,`msisdn`,`base_amount`,`base_unit`,`crbt_amount`,`crbt_unit` FROM `my_favorite` ORDER BY `db_id`", 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<MyTuneSong> songs = new java.util.ArrayList<>();
        while (_cursor.moveToNext()) {
          // Indexes follow the SELECT's columns: 0 id, 1 db_id, 2–8 the texts. The constructor's
          // sixth argument is null because no column holds it, and the prices read columns 9–10
          // and 11–12.
          songs.add(new MyTuneSong(_cursor.getString(0), _cursor.getInt(1), _cursor.getString(2), _cursor.getString(3),
              _cursor.getString(4), null, _cursor.getString(5), price(_cursor, 9), price(_cursor, 11),
              _cursor.getString(6), _cursor.getString(7), _cursor.getString(8)));
        }
        return songs;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  private static Price price(Cursor cursor, int index) {
    // A NULL amount stays null rather than 0.0: a row with NULL and unit U gives Price(null, U).
    return new Price(cursor.isNull(index) ? null : cursor.getDouble(index), cursor.getString(index + 1));
  }

  private static void bind(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindPrice(SupportSQLiteStatement statement, int index, Price price) {
    // A null price or a null amount writes a NULL amount. The unit is bound on its own, so
    // Price(null, U) keeps U, and a null price writes NULL to both columns.
    if (price == null || price.getAmount() == null) {
      statement.bindNull(index);
    } else {
      statement.bindDouble(index, price.getAmount());
    }
    bind(statement, index + 1, price == null ? null : price.getUnit());
  }
}
