/*
 * Implements the instant-win history DAO on a Room database with explicitly bound SQLite
 * statements. The constructor prepares two reusable statements: an insertion adapter that writes
 * all ten InstantWinSpinWinV2 fields into the table of that name, and a shared DELETE.
 * insertHistoryItems and deleteAll run these inside transactions. The two fetch methods bind
 * msisdn into a one-argument query and wrap it in LiveData from the invalidation tracker, so the
 * list is reread whenever the table changes. Reads rebuild each record through its setters,
 * keeping SQL NULL as Java null.
 */
package mm.cws.telenor.app.mvp.model.spinwin_v2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpinWinV2InstantHistoryDao_Impl implements SpinWinV2InstantHistoryDao {
  // The Room database that every statement and query runs against, held for the life of this DAO.
  private final RoomDatabase __db;

  // Reused insert adapter; its statement is compiled once and rebound for each item.
  private final EntityInsertionAdapter __insertionAdapterOfInstantWinSpinWinV2;

  // Reused DELETE statement; acquire and release must be paired around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SpinWinV2InstantHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstantWinSpinWinV2 = new EntityInsertionAdapter<InstantWinSpinWinV2>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders follow the same order in which bind fills them, so a new column
        // needs the column list, the VALUES count and the bind indexes changed together. OR
        // REPLACE makes a row that clashes on a unique key overwrite the stored row instead of
        // aborting the batch.
        return "INSERT OR REPLACE INTO `InstantWinSpinWinV2` (`mDescEn`,`mDescMm`,`mDescMy`,`mEpoch`,`msisdn`,`mId`,`mTitleEn`,`mTitleMm`,`mTitleMy`,`mWinTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstantWinSpinWinV2 value) {
        // Each getter is checked for null first and SQL NULL is stored in that case; bindLong
        // takes a primitive, so a null Long would throw on unboxing. For a record with only msisdn
        // and mId=7 set, index 5 gets the msisdn, index 6 gets 7, and the other eight get NULL.
        if (value.getDescEn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDescEn());
        }
        if (value.getDescMm() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescMm());
        }
        if (value.getDescMy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescMy());
        }
        if (value.getEpoch() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEpoch());
        }
        if (value.getMsisdn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsisdn());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        if (value.getTitleEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitleEn());
        }
        if (value.getTitleMm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitleMm());
        }
        if (value.getTitleMy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleMy());
        }
        if (value.getWinTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWinTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows for every msisdn, not only the current one.
        final String _query = "DELETE FROM InstantWinSpinWinV2";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertHistoryItems(final List<InstantWinSpinWinV2> items) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row fails, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      // The raw Collection cast matches the untyped adapter field. The result holds one row id per
      // item in list order, and an empty input gives an empty list.
      List<Long> _result = __insertionAdapterOfInstantWinSpinWinV2.insertAndReturnIdsList((Collection<Object>) (Collection) items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back to the shared slot even when
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData fetchAllHistoryAes(final String msisdn) {
    // SQLite sorts NULL epochs first in ascending order, and rows with equal mEpoch come back in
    // no defined order.
    final String _sql = "SELECT * FROM InstantWinSpinWinV2 WHERE msisdn=? ORDER BY mEpoch asc";
    // A query object with one argument slot, bound once here and reused by every recompute of the
    // LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msisdn binds NULL, and msisdn=NULL is never true in SQL, so the result is an empty
    // list rather than the rows whose msisdn is null.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    // Watching the InstantWinSpinWinV2 table means any insert or delete through this database
    // reruns the callable and pushes a new list to active observers; false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InstantWinSpinWinV2"}, false, new Callable<List<InstantWinSpinWinV2>>() {
      @Override
      public List<InstantWinSpinWinV2> call() throws Exception {
        // Runs the bound query anew on each recompute.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws here before any row is read.
          final int _cursorIndexOfMDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescEn");
          final int _cursorIndexOfMDescMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescMm");
          final int _cursorIndexOfMDescMy = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescMy");
          final int _cursorIndexOfMEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "mEpoch");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfMTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitleEn");
          final int _cursorIndexOfMTitleMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitleMm");
          final int _cursorIndexOfMTitleMy = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitleMy");
          final int _cursorIndexOfMWinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mWinTime");
          // Sized from the row count; an empty table returns an empty list, never null.
          final List<InstantWinSpinWinV2> _result = new ArrayList<InstantWinSpinWinV2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstantWinSpinWinV2 _item;
            _item = new InstantWinSpinWinV2();
            final String _tmpMDescEn;
            // Each column is checked for NULL before it is read, so a stored NULL comes back as
            // Java null.
            if (_cursor.isNull(_cursorIndexOfMDescEn)) {
              _tmpMDescEn = null;
            } else {
              _tmpMDescEn = _cursor.getString(_cursorIndexOfMDescEn);
            }
            _item.setDescEn(_tmpMDescEn);
            final String _tmpMDescMm;
            if (_cursor.isNull(_cursorIndexOfMDescMm)) {
              _tmpMDescMm = null;
            } else {
              _tmpMDescMm = _cursor.getString(_cursorIndexOfMDescMm);
            }
            _item.setDescMm(_tmpMDescMm);
            final String _tmpMDescMy;
            if (_cursor.isNull(_cursorIndexOfMDescMy)) {
              _tmpMDescMy = null;
            } else {
              _tmpMDescMy = _cursor.getString(_cursorIndexOfMDescMy);
            }
            _item.setDescMy(_tmpMDescMy);
            final Long _tmpMEpoch;
            // This check matters most for the Long columns, because getLong would turn a NULL
            // epoch into 0.
            if (_cursor.isNull(_cursorIndexOfMEpoch)) {
              _tmpMEpoch = null;
            } else {
              _tmpMEpoch = _cursor.getLong(_cursorIndexOfMEpoch);
            }
            _item.setEpoch(_tmpMEpoch);
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            _item.setMsisdn(_tmpMsisdn);
            final Long _tmpMId;
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _tmpMId = null;
            } else {
              _tmpMId = _cursor.getLong(_cursorIndexOfMId);
            }
            _item.setId(_tmpMId);
            final String _tmpMTitleEn;
            if (_cursor.isNull(_cursorIndexOfMTitleEn)) {
              _tmpMTitleEn = null;
            } else {
              _tmpMTitleEn = _cursor.getString(_cursorIndexOfMTitleEn);
            }
            _item.setTitleEn(_tmpMTitleEn);
            final String _tmpMTitleMm;
            if (_cursor.isNull(_cursorIndexOfMTitleMm)) {
              _tmpMTitleMm = null;
            } else {
              _tmpMTitleMm = _cursor.getString(_cursorIndexOfMTitleMm);
            }
            _item.setTitleMm(_tmpMTitleMm);
            final String _tmpMTitleMy;
            if (_cursor.isNull(_cursorIndexOfMTitleMy)) {
              _tmpMTitleMy = null;
            } else {
              _tmpMTitleMy = _cursor.getString(_cursorIndexOfMTitleMy);
            }
            _item.setTitleMy(_tmpMTitleMy);
            final String _tmpMWinTime;
            if (_cursor.isNull(_cursorIndexOfMWinTime)) {
              _tmpMWinTime = null;
            } else {
              _tmpMWinTime = _cursor.getString(_cursorIndexOfMWinTime);
            }
            _item.setWinTime(_tmpMWinTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including a throw from the index lookups.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is reused by every recompute, so it is released only when the garbage
        // collector finalizes this callable.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData fetchAllHistoryDesc(final String msisdn) {
    // Same as the ascending query, except that NULL epochs sort last and the newest epoch comes
    // first.
    final String _sql = "SELECT * FROM InstantWinSpinWinV2 WHERE msisdn=? ORDER BY mEpoch desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    // The mapping below repeats fetchAllHistoryAes line for line, so a column change must be made
    // in both copies and in the insert binding.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InstantWinSpinWinV2"}, false, new Callable<List<InstantWinSpinWinV2>>() {
      @Override
      public List<InstantWinSpinWinV2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMDescEn = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescEn");
          final int _cursorIndexOfMDescMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescMm");
          final int _cursorIndexOfMDescMy = CursorUtil.getColumnIndexOrThrow(_cursor, "mDescMy");
          final int _cursorIndexOfMEpoch = CursorUtil.getColumnIndexOrThrow(_cursor, "mEpoch");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfMTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitleEn");
          final int _cursorIndexOfMTitleMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitleMm");
          final int _cursorIndexOfMTitleMy = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitleMy");
          final int _cursorIndexOfMWinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mWinTime");
          final List<InstantWinSpinWinV2> _result = new ArrayList<InstantWinSpinWinV2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstantWinSpinWinV2 _item;
            _item = new InstantWinSpinWinV2();
            final String _tmpMDescEn;
            if (_cursor.isNull(_cursorIndexOfMDescEn)) {
              _tmpMDescEn = null;
            } else {
              _tmpMDescEn = _cursor.getString(_cursorIndexOfMDescEn);
            }
            _item.setDescEn(_tmpMDescEn);
            final String _tmpMDescMm;
            if (_cursor.isNull(_cursorIndexOfMDescMm)) {
              _tmpMDescMm = null;
            } else {
              _tmpMDescMm = _cursor.getString(_cursorIndexOfMDescMm);
            }
            _item.setDescMm(_tmpMDescMm);
            final String _tmpMDescMy;
            if (_cursor.isNull(_cursorIndexOfMDescMy)) {
              _tmpMDescMy = null;
            } else {
              _tmpMDescMy = _cursor.getString(_cursorIndexOfMDescMy);
            }
            _item.setDescMy(_tmpMDescMy);
            final Long _tmpMEpoch;
            if (_cursor.isNull(_cursorIndexOfMEpoch)) {
              _tmpMEpoch = null;
            } else {
              _tmpMEpoch = _cursor.getLong(_cursorIndexOfMEpoch);
            }
            _item.setEpoch(_tmpMEpoch);
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            _item.setMsisdn(_tmpMsisdn);
            final Long _tmpMId;
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _tmpMId = null;
            } else {
              _tmpMId = _cursor.getLong(_cursorIndexOfMId);
            }
            _item.setId(_tmpMId);
            final String _tmpMTitleEn;
            if (_cursor.isNull(_cursorIndexOfMTitleEn)) {
              _tmpMTitleEn = null;
            } else {
              _tmpMTitleEn = _cursor.getString(_cursorIndexOfMTitleEn);
            }
            _item.setTitleEn(_tmpMTitleEn);
            final String _tmpMTitleMm;
            if (_cursor.isNull(_cursorIndexOfMTitleMm)) {
              _tmpMTitleMm = null;
            } else {
              _tmpMTitleMm = _cursor.getString(_cursorIndexOfMTitleMm);
            }
            _item.setTitleMm(_tmpMTitleMm);
            final String _tmpMTitleMy;
            if (_cursor.isNull(_cursorIndexOfMTitleMy)) {
              _tmpMTitleMy = null;
            } else {
              _tmpMTitleMy = _cursor.getString(_cursorIndexOfMTitleMy);
            }
            _item.setTitleMy(_tmpMTitleMy);
            final String _tmpMWinTime;
            if (_cursor.isNull(_cursorIndexOfMWinTime)) {
              _tmpMWinTime = null;
            } else {
              _tmpMWinTime = _cursor.getString(_cursorIndexOfMWinTime);
            }
            _item.setWinTime(_tmpMWinTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at finalization for the same reason as in the ascending query.
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps to String or Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
