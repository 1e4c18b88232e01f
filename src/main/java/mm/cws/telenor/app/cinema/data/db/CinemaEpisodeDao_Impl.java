/*
 * Stores and reads EpisodeState rows in the episodestate table of a RoomDatabase, as the
 * implementation of CinemaEpisodeDao. Writes go through four objects built once in the constructor
 * and shared by every call: an insert adapter and an update adapter that each bind a whole
 * EpisodeState, and two reusable statements that mark rows watched or delete every row for one
 * mssdn. Reads map each cursor row back into an EpisodeState, passing five columns to the
 * constructor and setting the other seven afterwards. Two reads are blocking lists, and two are
 * Flows that run their query again whenever the episodestate table changes. Three interface
 * methods hand off to CinemaEpisodeDao.DefaultImpls, passing this instance so that code can call
 * back into the methods here.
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

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CinemaEpisodeDao_Impl implements CinemaEpisodeDao {
  /**
   * Every statement, transaction and query in this class runs on this database, and it also tells
   * the Flow queries when episodestate has changed.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by insertEpisodeData; its bind fills all twelve columns from one
   * EpisodeState.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEpisodeState;

  /**
   * Used by updateEpisodeData; it finds the row by episodeStateId and overwrites all twelve
   * columns.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEpisodeState;

  /**
   * Holds one compiled statement that acquire hands out and release returns, so each acquire in
   * setEpisodeWatched is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetEpisodeWatched;

  /**
   * Same acquire-and-release pattern as the statement above, used only by deleteAllEpisode.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEpisode;

  public CinemaEpisodeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodeState = new EntityInsertionAdapter<EpisodeState>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint conflict makes SQLite abort this statement and the insert
        // throws; insertEpisodeData then skips setTransactionSuccessful, so its transaction rolls
        // back and nothing is written.
        return "INSERT OR ABORT INTO `EpisodeState` (`mssdn`,`episodeId`,`seriesId`,`season`,`source`,`episodeStateId`,`watchedAt`,`watched`,`thumbnailUrl2x`,`thumbnailUrl3x`,`title`,`desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 12 must follow the column order in the INSERT text (1 mssdn, 2 episodeId,
      // through 12 desc). Each nullable field gets bindNull when it is null, so the column is
      // stored as SQL NULL instead of a value.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EpisodeState entity) {
        if (entity.getMssdn() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMssdn());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEpisodeId());
        }
        // seriesId, watchedAt and watched have no null branch; they are always bound as numbers
        // through bindLong.
        statement.bindLong(3, entity.getSeriesId());
        if (entity.getSeason() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSeason());
        }
        if (entity.getSource() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSource());
        }
        if (entity.getEpisodeStateId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEpisodeStateId());
        }
        statement.bindLong(7, entity.getWatchedAt());
        statement.bindLong(8, entity.getWatched());
        if (entity.getThumbnailUrl2x() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getThumbnailUrl2x());
        }
        if (entity.getThumbnailUrl3x() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getThumbnailUrl3x());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTitle());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDesc());
        }
      }
    };
    this.__updateAdapterOfEpisodeState = new EntityDeletionOrUpdateAdapter<EpisodeState>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is found by episodeStateId in the WHERE clause, and every column is replaced,
        // episodeStateId included. If no row matches, nothing changes and no error is raised. A
        // null episodeStateId never matches, because `= NULL` is never true in SQL.
        return "UPDATE OR ABORT `EpisodeState` SET `mssdn` = ?,`episodeId` = ?,`seriesId` = ?,`season` = ?,`source` = ?,`episodeStateId` = ?,`watchedAt` = ?,`watched` = ?,`thumbnailUrl2x` = ?,`thumbnailUrl3x` = ?,`title` = ?,`desc` = ? WHERE `episodeStateId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EpisodeState entity) {
        if (entity.getMssdn() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMssdn());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEpisodeId());
        }
        statement.bindLong(3, entity.getSeriesId());
        if (entity.getSeason() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSeason());
        }
        if (entity.getSource() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSource());
        }
        if (entity.getEpisodeStateId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEpisodeStateId());
        }
        statement.bindLong(7, entity.getWatchedAt());
        statement.bindLong(8, entity.getWatched());
        if (entity.getThumbnailUrl2x() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getThumbnailUrl2x());
        }
        if (entity.getThumbnailUrl3x() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getThumbnailUrl3x());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTitle());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDesc());
        }
        // Parameter 13 is the WHERE key and comes from the same getter as parameter 6. For an
        // entity whose episodeStateId is "a", both 6 and 13 get "a", so the matched row keeps its
        // own id.
        if (entity.getEpisodeStateId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEpisodeStateId());
        }
      }
    };
    this.__preparedStmtOfSetEpisodeWatched = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every row that matches both episodeId and mssdn gets watched=1, not only the first one.
        // A null argument binds NULL, and then no row matches.
        final String _query = "UPDATE episodestate SET watched=1 where episodeId=? and mssdn=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEpisode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with this mssdn and leaves rows with any other mssdn alone; a null
        // mssdn matches nothing.
        final String _query = "DELETE FROM episodestate WHERE mssdn=?";
        return _query;
      }
    };
  }

  /**
   * The list is empty because every column maps straight to a SQLite string or integer type.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The result comes from the default body in CinemaEpisodeDao.DefaultImpls, which receives this
   * instance so it can call the queries defined here.
   */
  @Override
  public Object getLastWatched(final int seriesId,
      final Continuation<? super EpisodeState> continuation) {
    return CinemaEpisodeDao.DefaultImpls.getLastWatched(this, seriesId, continuation);
  }

  /**
   * Hands all eleven values and the continuation to the default body in DefaultImpls; what gets
   * stored is decided there.
   */
  @Override
  public Object saveData(final String mssdn, final int seriesId, final Integer episodeId,
      final String season, final Integer watched, final Long watchedAt, final String source,
      final String thumbnailUrl2x, final String thumbnailUrl3x, final String title,
      final String desc, final Continuation<? super Unit> continuation) {
    return CinemaEpisodeDao.DefaultImpls.saveData(this, mssdn, seriesId, episodeId, season,
        watched, watchedAt, source, thumbnailUrl2x, thumbnailUrl3x, title, desc, continuation);
  }

  /**
   * The default body in DefaultImpls gets this instance together with primitive watched and
   * watchedAt values, which cannot be null here, unlike in saveData.
   */
  @Override
  public Object setWatchedData(final String mssdn, final int seriesId, final Integer episodeId,
      final String season, final int watched, final long watchedAt, final String source,
      final Continuation<? super Unit> continuation) {
    return CinemaEpisodeDao.DefaultImpls.setWatchedData(this, mssdn, seriesId, episodeId, season,
        watched, watchedAt, source, continuation);
  }

  @Override
  public void insertEpisodeData(final EpisodeState episodeState) {
    // Room throws here if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction is only marked successful after insert returns. If insert throws, the
    // finally block ends the transaction without that mark, which rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisodeState.insert(episodeState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEpisodeData(final EpisodeState episodeState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this entity and returns the count of changed rows, which is
      // ignored here, so the caller cannot tell an update that matched nothing from one that
      // matched.
      __updateAdapterOfEpisodeState.handle(episodeState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setEpisodeWatched(final String mssdn, final String episodeId) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound again on every call, so no values carry over from an earlier use of the
    // shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetEpisodeWatched.acquire();
    // Parameter 1 is episodeId and parameter 2 is mssdn, following the order of the ? marks in the
    // SQL text, not the order of the method's arguments.
    int _argIndex = 1;
    if (episodeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, episodeId);
    }
    _argIndex = 2;
    if (mssdn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mssdn);
    }
    // The outer try makes sure release still runs if the transaction throws, so the shared
    // statement goes back for later calls.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns how many rows changed; the count is dropped, so zero matches
        // is not reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetEpisodeWatched.release(_stmt);
    }
  }

  @Override
  public void deleteAllEpisode(final String mssdn) {
    __db.assertNotSuspendingTransaction();
    // Same sequence as setEpisodeWatched: bind, run inside a transaction, then release in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEpisode.acquire();
    int _argIndex = 1;
    if (mssdn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mssdn);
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
      __preparedStmtOfDeleteAllEpisode.release(_stmt);
    }
  }

  @Override
  public List<EpisodeState> selectEpisodeStates(final String episodeStateId) {
    // Rows come back newest watchedAt first; for example, watchedAt values 100, 300 and 200 are
    // returned in the order 300, 200, 100.
    final String _sql = "select * from episodestate where episodeStateId=? order by watchedAt desc";
    // The pooled query object is sized for one argument and must be released, which the finally
    // block below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (episodeStateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeStateId);
    }
    // The check runs after binding but before the query, so a misuse is caught before the database
    // is touched.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and null means there is
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so `select *` works whatever the table's column order.
      // getColumnIndexOrThrow throws if a column such as desc is missing from the result.
      final int _cursorIndexOfMssdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mssdn");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfEpisodeStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStateId");
      final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedAt");
      final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      final int _cursorIndexOfThumbnailUrl2x = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl2x");
      final int _cursorIndexOfThumbnailUrl3x = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl3x");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      // The list is sized from getCount; when no row matches, an empty list is returned, never
      // null.
      final List<EpisodeState> _result = new ArrayList<EpisodeState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EpisodeState _item;
        final String _tmpMssdn;
        // Every nullable column is checked with isNull before it is read, so a NULL string comes
        // back as null and not as an empty value.
        if (_cursor.isNull(_cursorIndexOfMssdn)) {
          _tmpMssdn = null;
        } else {
          _tmpMssdn = _cursor.getString(_cursorIndexOfMssdn);
        }
        final Integer _tmpEpisodeId;
        // episodeId is read as an int when present, and a NULL stays null in the Integer.
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        }
        final int _tmpSeriesId;
        // seriesId, watchedAt and watched are read with no isNull check, matching how they are
        // always bound as numbers.
        _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        final String _tmpSeason;
        if (_cursor.isNull(_cursorIndexOfSeason)) {
          _tmpSeason = null;
        } else {
          _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        // The constructor takes mssdn, episodeId, seriesId, season and source; the other seven
        // columns are set on the built object below, so they must be read after this line.
        _item = new EpisodeState(_tmpMssdn,_tmpEpisodeId,_tmpSeriesId,_tmpSeason,_tmpSource);
        final String _tmpEpisodeStateId;
        if (_cursor.isNull(_cursorIndexOfEpisodeStateId)) {
          _tmpEpisodeStateId = null;
        } else {
          _tmpEpisodeStateId = _cursor.getString(_cursorIndexOfEpisodeStateId);
        }
        _item.setEpisodeStateId(_tmpEpisodeStateId);
        final long _tmpWatchedAt;
        _tmpWatchedAt = _cursor.getLong(_cursorIndexOfWatchedAt);
        _item.setWatchedAt(_tmpWatchedAt);
        final int _tmpWatched;
        _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
        _item.setWatched(_tmpWatched);
        final String _tmpThumbnailUrl2x;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl2x)) {
          _tmpThumbnailUrl2x = null;
        } else {
          _tmpThumbnailUrl2x = _cursor.getString(_cursorIndexOfThumbnailUrl2x);
        }
        _item.setThumbnailUrl2x(_tmpThumbnailUrl2x);
        final String _tmpThumbnailUrl3x;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl3x)) {
          _tmpThumbnailUrl3x = null;
        } else {
          _tmpThumbnailUrl3x = _cursor.getString(_cursorIndexOfThumbnailUrl3x);
        }
        _item.setThumbnailUrl3x(_tmpThumbnailUrl3x);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _result.add(_item);
      }
      // The list is fully built before the finally block runs.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws part way through
      // the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EpisodeState> selectWatchingEpisodeStates(final int seriesId) {
    // Only rows with watched=2 for the given series are returned, newest watchedAt first; rows
    // with any other watched value are left out.
    final String _sql = "select * from episodestate where watched=2 and seriesId=? order by watchedAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // seriesId is a primitive, so it is always bound as a long and there is no NULL case.
    _statement.bindLong(_argIndex, seriesId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMssdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mssdn");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfEpisodeStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStateId");
      final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedAt");
      final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      final int _cursorIndexOfThumbnailUrl2x = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl2x");
      final int _cursorIndexOfThumbnailUrl3x = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl3x");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final List<EpisodeState> _result = new ArrayList<EpisodeState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EpisodeState _item;
        final String _tmpMssdn;
        if (_cursor.isNull(_cursorIndexOfMssdn)) {
          _tmpMssdn = null;
        } else {
          _tmpMssdn = _cursor.getString(_cursorIndexOfMssdn);
        }
        final Integer _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        }
        final int _tmpSeriesId;
        _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        final String _tmpSeason;
        if (_cursor.isNull(_cursorIndexOfSeason)) {
          _tmpSeason = null;
        } else {
          _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item = new EpisodeState(_tmpMssdn,_tmpEpisodeId,_tmpSeriesId,_tmpSeason,_tmpSource);
        final String _tmpEpisodeStateId;
        if (_cursor.isNull(_cursorIndexOfEpisodeStateId)) {
          _tmpEpisodeStateId = null;
        } else {
          _tmpEpisodeStateId = _cursor.getString(_cursorIndexOfEpisodeStateId);
        }
        _item.setEpisodeStateId(_tmpEpisodeStateId);
        final long _tmpWatchedAt;
        _tmpWatchedAt = _cursor.getLong(_cursorIndexOfWatchedAt);
        _item.setWatchedAt(_tmpWatchedAt);
        final int _tmpWatched;
        _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
        _item.setWatched(_tmpWatched);
        final String _tmpThumbnailUrl2x;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl2x)) {
          _tmpThumbnailUrl2x = null;
        } else {
          _tmpThumbnailUrl2x = _cursor.getString(_cursorIndexOfThumbnailUrl2x);
        }
        _item.setThumbnailUrl2x(_tmpThumbnailUrl2x);
        final String _tmpThumbnailUrl3x;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl3x)) {
          _tmpThumbnailUrl3x = null;
        } else {
          _tmpThumbnailUrl3x = _cursor.getString(_cursorIndexOfThumbnailUrl3x);
        }
        _item.setThumbnailUrl3x(_tmpThumbnailUrl3x);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow selectWatchedEpisodeStatesBySeriesAsync(final int seriesId) {
    // Rows with watched 1 or 2 come oldest first. For example, rows (watched 0, watchedAt 5),
    // (watched 1, watchedAt 3) and (watched 2, watchedAt 4) give the two rows at 3 and 4, in that
    // order, and drop the first.
    final String _sql = "select * from episodestate where seriesId=? and (watched=1 or watched=2) order by watchedAt asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seriesId);
    // Nothing runs yet. When the Flow is collected, call runs, and it runs again each time the
    // database reports a change to episodestate, emitting a fresh list each time. The false
    // argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"episodestate"}, new Callable<List<EpisodeState>>() {
      @Override
      @NonNull
      public List<EpisodeState> call() throws Exception {
        // The same bound statement is run on every emission, so its arguments stay fixed at the
        // values given when the Flow was created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMssdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mssdn");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfEpisodeStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStateId");
          final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedAt");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfThumbnailUrl2x = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl2x");
          final int _cursorIndexOfThumbnailUrl3x = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl3x");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          // An empty result emits an empty list rather than null, so collectors see every change,
          // including one that removes the last matching row.
          final List<EpisodeState> _result = new ArrayList<EpisodeState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeState _item;
            final String _tmpMssdn;
            if (_cursor.isNull(_cursorIndexOfMssdn)) {
              _tmpMssdn = null;
            } else {
              _tmpMssdn = _cursor.getString(_cursorIndexOfMssdn);
            }
            final Integer _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            }
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item = new EpisodeState(_tmpMssdn,_tmpEpisodeId,_tmpSeriesId,_tmpSeason,_tmpSource);
            final String _tmpEpisodeStateId;
            if (_cursor.isNull(_cursorIndexOfEpisodeStateId)) {
              _tmpEpisodeStateId = null;
            } else {
              _tmpEpisodeStateId = _cursor.getString(_cursorIndexOfEpisodeStateId);
            }
            _item.setEpisodeStateId(_tmpEpisodeStateId);
            final long _tmpWatchedAt;
            _tmpWatchedAt = _cursor.getLong(_cursorIndexOfWatchedAt);
            _item.setWatchedAt(_tmpWatchedAt);
            final int _tmpWatched;
            _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
            _item.setWatched(_tmpWatched);
            final String _tmpThumbnailUrl2x;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl2x)) {
              _tmpThumbnailUrl2x = null;
            } else {
              _tmpThumbnailUrl2x = _cursor.getString(_cursorIndexOfThumbnailUrl2x);
            }
            _item.setThumbnailUrl2x(_tmpThumbnailUrl2x);
            final String _tmpThumbnailUrl3x;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl3x)) {
              _tmpThumbnailUrl3x = null;
            } else {
              _tmpThumbnailUrl3x = _cursor.getString(_cursorIndexOfThumbnailUrl3x);
            }
            _item.setThumbnailUrl3x(_tmpThumbnailUrl3x);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released after one call because the Flow may run it many more
      // times; it goes back to the pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow selectContinueWatchingList(final String mssdn, final String source) {
    // Both mssdn and source must match, and only rows with watched=2 count, newest first. A row
    // for the same mssdn with a different source is left out, and so is any null argument, because
    // `= NULL` never matches.
    final String _sql = "select * from episodestate where watched=2 and mssdn=? and source=? order by watchedAt desc";
    // The query object is sized for two arguments: mssdn at position 1 and source at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mssdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mssdn);
    }
    _argIndex = 2;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // Like the series Flow, this one emits a new list each time episodestate changes, including
    // changes to rows this query does not return.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"episodestate"}, new Callable<List<EpisodeState>>() {
      @Override
      @NonNull
      public List<EpisodeState> call() throws Exception {
        // call runs on every emission against the statement bound above and closes its cursor each
        // time, while the statement itself stays alive for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMssdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mssdn");
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfEpisodeStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStateId");
          final int _cursorIndexOfWatchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "watchedAt");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final int _cursorIndexOfThumbnailUrl2x = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl2x");
          final int _cursorIndexOfThumbnailUrl3x = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl3x");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final List<EpisodeState> _result = new ArrayList<EpisodeState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeState _item;
            final String _tmpMssdn;
            if (_cursor.isNull(_cursorIndexOfMssdn)) {
              _tmpMssdn = null;
            } else {
              _tmpMssdn = _cursor.getString(_cursorIndexOfMssdn);
            }
            final Integer _tmpEpisodeId;
            if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
              _tmpEpisodeId = null;
            } else {
              _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            }
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item = new EpisodeState(_tmpMssdn,_tmpEpisodeId,_tmpSeriesId,_tmpSeason,_tmpSource);
            final String _tmpEpisodeStateId;
            if (_cursor.isNull(_cursorIndexOfEpisodeStateId)) {
              _tmpEpisodeStateId = null;
            } else {
              _tmpEpisodeStateId = _cursor.getString(_cursorIndexOfEpisodeStateId);
            }
            _item.setEpisodeStateId(_tmpEpisodeStateId);
            final long _tmpWatchedAt;
            _tmpWatchedAt = _cursor.getLong(_cursorIndexOfWatchedAt);
            _item.setWatchedAt(_tmpWatchedAt);
            final int _tmpWatched;
            _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
            _item.setWatched(_tmpWatched);
            final String _tmpThumbnailUrl2x;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl2x)) {
              _tmpThumbnailUrl2x = null;
            } else {
              _tmpThumbnailUrl2x = _cursor.getString(_cursorIndexOfThumbnailUrl2x);
            }
            _item.setThumbnailUrl2x(_tmpThumbnailUrl2x);
            final String _tmpThumbnailUrl3x;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl3x)) {
              _tmpThumbnailUrl3x = null;
            } else {
              _tmpThumbnailUrl3x = _cursor.getString(_cursorIndexOfThumbnailUrl3x);
            }
            _item.setThumbnailUrl3x(_tmpThumbnailUrl3x);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The release happens here, not after each call, because the Flow keeps reusing the bound
      // statement for as long as the callable is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Gives the query callables access to the database.
  static RoomDatabase getDatabase(CinemaEpisodeDao_Impl cinemaEpisodeDao_Impl){
    return cinemaEpisodeDao_Impl.__db;
  }
}
