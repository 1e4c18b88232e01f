/*
 * Implements FlexiHistoryDao on a RoomDatabase: a reusable insertion adapter writes FlexiHistory
 * rows inside a transaction, and the read path wraps a parameterised SELECT in LiveData obtained
 * from the database's invalidation tracker. The adapter's column list (id first, selectedService
 * eleventh) must match its bind indexes, and the read maps columns by name, so both must follow
 * the schema in FlexiHistoryDatabase_Impl. Each fetch call acquires one query statement and
 * releases it only when its callable is finalized.
 */
package mm.cws.telenor.app.mvp.model.flexiHistory;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlexiHistoryDao_Impl implements FlexiHistoryDao {
  // Database that runs every statement here and whose transactions wrap the inserts.
  private final RoomDatabase __db;

  // Reused insert helper; its createQuery and bind define the single insert path.
  private final EntityInsertionAdapter<FlexiHistory> __insertionAdapterOfFlexiHistory;

  public FlexiHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlexiHistory = new EntityInsertionAdapter<FlexiHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT assigns one: an object with id
        // 0 gets the next id, one with id 7 is stored as 7, and OR ABORT fails the insert if row 7
        // already exists.
        return "INSERT OR ABORT INTO `FlexiHistory` (`id`,`msisdn`,`date`,`savings`,`amount`,`selectedDay`,`selectedVoice`,`selectedInternet`,`selectedSMS`,`selectedVoiceType`,`selectedService`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FlexiHistory value) {
        // Index 1 is id, always bound as a long because the int can't be null; indexes 2 to 11
        // follow the column list and bind NULL for any null field.
        statement.bindLong(1, value.getId());
        if (value.getMsisdn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMsisdn());
        }
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
        if (value.getSavings() == null) {
          statement.bindNull(4);
        } else {
          // The Integer savings unboxes to a long here; amount below is bound as a double for the
          // REAL column.
          statement.bindLong(4, value.getSavings());
        }
        if (value.getAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getAmount());
        }
        if (value.getSelectedDay() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSelectedDay());
        }
        if (value.getSelectedVoice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSelectedVoice());
        }
        if (value.getSelectedInternet() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSelectedInternet());
        }
        if (value.getSelectedSMS() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSelectedSMS());
        }
        if (value.getSelectedVoiceType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getSelectedVoiceType());
        }
        if (value.getSelectedService() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSelectedService());
        }
      }
    };
  }

  @Override
  public Long insertMyFavourite(final FlexiHistory myFavModel) {
    // This blocking call is rejected inside a suspending transaction; the begin, mark-successful
    // and end sequence commits the insert only if insertAndReturnId returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports, for example the freshly assigned id when the object's
      // id was 0.
      final Long _result = __insertionAdapterOfFlexiHistory.insertAndReturnId(myFavModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction; if an exception skipped setTransactionSuccessful, the insert
      // is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData fetchAllMyFavourite(final String msisdn) {
    // Rows for one number, highest id first; a null msisdn binds NULL, and since msisdn=NULL is
    // never true in SQL the list comes back empty.
    final String _sql = "SELECT * FROM FlexiHistory WHERE msisdn=? ORDER BY id desc";
    // Pooled statement with one argument slot; it is held for the life of the LiveData and given
    // back to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (msisdn == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, msisdn);
    }
    // The tracker reruns the callable whenever the FlexiHistory table changes, including after
    // insertMyFavourite; the false argument means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FlexiHistory"}, false, new Callable<List<FlexiHistory>>() {
      @Override
      public List<FlexiHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the SELECT * column order doesn't
          // matter, but a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSavings = CursorUtil.getColumnIndexOrThrow(_cursor, "savings");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfSelectedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDay");
          final int _cursorIndexOfSelectedVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVoice");
          final int _cursorIndexOfSelectedInternet = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedInternet");
          final int _cursorIndexOfSelectedSMS = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedSMS");
          final int _cursorIndexOfSelectedVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedVoiceType");
          final int _cursorIndexOfSelectedService = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedService");
          // Presized to the row count; no matching rows yields an empty list, not null.
          final List<FlexiHistory> _result = new ArrayList<FlexiHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FlexiHistory _item;
            _item = new FlexiHistory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            _item.setMsisdn(_tmpMsisdn);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final Integer _tmpSavings;
            if (_cursor.isNull(_cursorIndexOfSavings)) {
              _tmpSavings = null;
            } else {
              // Nullable columns are checked with isNull first because getInt and getDouble would
              // turn NULL into 0.
              _tmpSavings = _cursor.getInt(_cursorIndexOfSavings);
            }
            _item.setSavings(_tmpSavings);
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            _item.setAmount(_tmpAmount);
            final String _tmpSelectedDay;
            if (_cursor.isNull(_cursorIndexOfSelectedDay)) {
              _tmpSelectedDay = null;
            } else {
              _tmpSelectedDay = _cursor.getString(_cursorIndexOfSelectedDay);
            }
            _item.setSelectedDay(_tmpSelectedDay);
            final String _tmpSelectedVoice;
            if (_cursor.isNull(_cursorIndexOfSelectedVoice)) {
              _tmpSelectedVoice = null;
            } else {
              _tmpSelectedVoice = _cursor.getString(_cursorIndexOfSelectedVoice);
            }
            _item.setSelectedVoice(_tmpSelectedVoice);
            final String _tmpSelectedInternet;
            if (_cursor.isNull(_cursorIndexOfSelectedInternet)) {
              _tmpSelectedInternet = null;
            } else {
              _tmpSelectedInternet = _cursor.getString(_cursorIndexOfSelectedInternet);
            }
            _item.setSelectedInternet(_tmpSelectedInternet);
            final String _tmpSelectedSMS;
            if (_cursor.isNull(_cursorIndexOfSelectedSMS)) {
              _tmpSelectedSMS = null;
            } else {
              _tmpSelectedSMS = _cursor.getString(_cursorIndexOfSelectedSMS);
            }
            _item.setSelectedSMS(_tmpSelectedSMS);
            final String _tmpSelectedVoiceType;
            if (_cursor.isNull(_cursorIndexOfSelectedVoiceType)) {
              _tmpSelectedVoiceType = null;
            } else {
              _tmpSelectedVoiceType = _cursor.getString(_cursorIndexOfSelectedVoiceType);
            }
            _item.setSelectedVoiceType(_tmpSelectedVoiceType);
            final String _tmpSelectedService;
            if (_cursor.isNull(_cursorIndexOfSelectedService)) {
              _tmpSelectedService = null;
            } else {
              _tmpSelectedService = _cursor.getString(_cursorIndexOfSelectedService);
            }
            _item.setSelectedService(_tmpSelectedService);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled statement back once the LiveData's callable is garbage collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field is a String, a boxed number or a
    // primitive.
    return Collections.emptyList();
  }
}
