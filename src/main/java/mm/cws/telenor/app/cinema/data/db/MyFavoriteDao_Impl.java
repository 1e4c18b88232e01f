/*
 * Implements a Room data-access object that stores favorite items per msidn in the MyFavorite
 * table, flattening each ThumbImage into the img2x and img3x columns. The constructor builds an
 * insert adapter, a delete-by-id adapter and a shared delete-by-msidn statement, all bound to the
 * one RoomDatabase. save and delete are suspending calls: CoroutinesRoom.execute runs each in its
 * own transaction and resumes the caller through the Continuation. deleteAllFavourites runs
 * synchronously on the calling thread. getByMsisdn returns a Flow that re-runs its query and emits
 * a fresh list whenever Room reports a change to the myfavorite table.
 */
package mm.cws.telenor.app.cinema.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyFavoriteDao_Impl implements MyFavoriteDao {
  // Database that every adapter, statement and query in this class runs against.
  private final RoomDatabase __db;

  // Inserts one or more MyFavorite rows, replacing a row on a constraint conflict.
  private final EntityInsertionAdapter<MyFavorite> __insertionAdapterOfMyFavorite;

  // Deletes rows matched only by id; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<MyFavorite> __deletionAdapterOfMyFavorite;

  // Compiled once and reused; acquire and release must be paired around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavourites;

  public MyFavoriteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyFavorite = new EntityInsertionAdapter<MyFavorite>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 is bound as NULL through nullif, so a new favorite lets the table pick its
        // key. OR REPLACE makes a constraint conflict replace the existing row.
        return "INSERT OR REPLACE INTO `MyFavorite` (`msidn`,`cinemaId`,`episodeId`,`title`,`desc`,`id`,`img2x`,`img3x`) VALUES (?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MyFavorite entity) {
        // Bind indexes follow the column order of the INSERT, not the constructor order, and each
        // nullable field binds NULL rather than being skipped.
        if (entity.getMsidn() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMsidn());
        }
        statement.bindLong(2, entity.getCinemaId());
        if (entity.getEpisodeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getEpisodeId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc());
        }
        statement.bindLong(6, entity.getId());
        // The embedded image is spread over columns 7 and 8, so a null ThumbImage and a ThumbImage
        // with both fields null are stored the same way, as two NULLs.
        final ThumbImage _tmpThumbImg = entity.getThumbImg();
        if (_tmpThumbImg != null) {
          if (_tmpThumbImg.getImg2x() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpThumbImg.getImg2x());
          }
          if (_tmpThumbImg.getImg3x() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpThumbImg.getImg3x());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
        }
      }
    };
    this.__deletionAdapterOfMyFavorite = new EntityDeletionOrUpdateAdapter<MyFavorite>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `MyFavorite` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MyFavorite entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllFavourites = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite table names are case-insensitive, so myfavorite names the same table as
        // MyFavorite.
        final String _query = "DELETE FROM myfavorite WHERE msidn=?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means this DAO needs no type converters registered on the database.
    return Collections.emptyList();
  }

  @Override
  public Object save(final MyFavorite[] favorite, final Continuation<? super Unit> p1) {
    // The true flag asks Room to run the block as a transaction; the returned Object is the
    // coroutine result or a suspension marker for p1.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole array goes in one transaction, so a failure on any element rolls back every
        // row of the call; an empty array commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMyFavorite.insert(favorite);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits only if setTransactionSuccessful was reached; an exception skips it and the
          // transaction rolls back.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final MyFavorite favorite, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has this id, nothing is deleted and no error is raised.
          __deletionAdapterOfMyFavorite.handle(favorite);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void deleteAllFavourites(final String msidn) {
    // This method blocks, and the call throws if it is made from inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavourites.acquire();
    int _argIndex = 1;
    // A null msidn binds NULL, and msidn = NULL is never true in SQL, so nothing is deleted.
    if (msidn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msidn);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement in a finally block lets later calls reuse it even when the delete
      // throws.
      __preparedStmtOfDeleteAllFavourites.release(_stmt);
    }
  }

  @Override
  public Flow<List<MyFavorite>> getByMsisdn(final String msidn) {
    // Sorting by id descending puts the highest ids first; a null msidn yields an empty list for
    // the same NULL-comparison reason as in deleteAllFavourites.
    final String _sql = "select * from myfavorite where msidn = ? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msidn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msidn);
    }
    // The false flag means the query is not wrapped in a transaction; the table array is what
    // Room's invalidation tracking watches to trigger re-queries.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"myfavorite"}, new Callable<List<MyFavorite>>() {
      @Override
      @NonNull
      public List<MyFavorite> call() throws Exception {
        // The same bound _statement is reused for every emission of the Flow, so it must stay
        // unreleased while the Flow is alive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfMsidn = CursorUtil.getColumnIndexOrThrow(_cursor, "msidn");
          final int _cursorIndexOfCinemaId = CursorUtil.getColumnIndexOrThrow(_cursor, "cinemaId");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImg2x = CursorUtil.getColumnIndexOrThrow(_cursor, "img2x");
          final int _cursorIndexOfImg3x = CursorUtil.getColumnIndexOrThrow(_cursor, "img3x");
          final List<MyFavorite> _result = new ArrayList<MyFavorite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MyFavorite _item;
            final String _tmpMsidn;
            if (_cursor.isNull(_cursorIndexOfMsidn)) {
              _tmpMsidn = null;
            } else {
              _tmpMsidn = _cursor.getString(_cursorIndexOfMsidn);
            }
            final int _tmpCinemaId;
            _tmpCinemaId = _cursor.getInt(_cursorIndexOfCinemaId);
            final Integer _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ThumbImage _tmpThumbImg;
            // A ThumbImage is built when at least one image column is non-null. For example, img2x
            // "a" with img3x NULL gives ThumbImage("a", null), while two NULLs give a null
            // thumbImg.
            if (!(_cursor.isNull(_cursorIndexOfImg2x) && _cursor.isNull(_cursorIndexOfImg3x))) {
              final String _tmpImg2x;
              if (_cursor.isNull(_cursorIndexOfImg2x)) {
                _tmpImg2x = null;
              } else {
                _tmpImg2x = _cursor.getString(_cursorIndexOfImg2x);
              }
              final String _tmpImg3x;
              if (_cursor.isNull(_cursorIndexOfImg3x)) {
                _tmpImg3x = null;
              } else {
                _tmpImg3x = _cursor.getString(_cursorIndexOfImg3x);
              }
              _tmpThumbImg = new ThumbImage(_tmpImg2x,_tmpImg3x);
            } else {
              _tmpThumbImg = null;
            }
            // The constructor takes the thumb image third, unlike the table's column order.
            _item = new MyFavorite(_tmpMsidn,_tmpCinemaId,_tmpThumbImg,_tmpEpisodeId,_tmpTitle,_tmpDesc,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage collected, because the
      // Flow may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
