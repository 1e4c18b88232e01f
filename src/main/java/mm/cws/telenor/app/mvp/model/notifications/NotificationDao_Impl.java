/*
 * Implements NotificationDao on a RoomDatabase with Room's statement helpers. Each write runs on
 * the calling thread inside a transaction. The writes use an insertion adapter, an update adapter
 * and a shared delete statement, all built once in the constructor and reused. The list query and
 * the single-row query return LiveData tied to the Notification table through the invalidation
 * tracker, so their query reruns after that table changes. The unseen count runs once and
 * synchronously. Every read maps cursor columns by name back into Notification objects and turns
 * SQL NULL into null fields.
 */
package mm.cws.telenor.app.mvp.model.notifications;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Every statement and transaction goes through this database, which the adapters created in the
  // constructor also share.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyFavouriteByID;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing the row.
        // nullif(?, 0) sends NULL for an id of 0, so the AUTOINCREMENT key picks the next value.
        // For example, id 0 becomes the next free key, while id 7 is stored as 7.
        return "INSERT OR ABORT INTO `Notification` (`id`,`notification_id`,`title`,`description`,`link`,`created_at`,`isSeen`,`banner`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        // The untyped adapter passes plain Object values, so this cast routes them to the typed
        // bind below. Any value that is not a Notification throws ClassCastException.
        bind(stmt, (Notification) value);
      }

      // Binds parameters 1 to 8 in the column order of the INSERT. Each nullable field becomes SQL
      // NULL when it is null. The id is always bound because it is a primitive, and isSeen is
      // unboxed to its int value.
      protected void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.getId());
        if (value.getNotification_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotification_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreated_at());
        }
        if (value.isSeen() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isSeen().intValue());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBanner());
        }
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column of the row whose id matches. A Notification whose id matches no
        // row changes nothing, and a constraint conflict aborts the statement.
        return "UPDATE OR ABORT `Notification` SET `id` = ?,`notification_id` = ?,`title` = ?,`description` = ?,`link` = ?,`created_at` = ?,`isSeen` = ?,`banner` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (Notification) value);
      }

      // Uses the same binding as the insert for parameters 1 to 8 and binds the id again as
      // parameter 9 for the WHERE clause, so the row is found by its current id.
      protected void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.getId());
        if (value.getNotification_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotification_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreated_at());
        }
        if (value.isSeen() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isSeen().intValue());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBanner());
        }
        stmt.bindLong(9, value.getId());
      }
    };
    // Room hands out this one delete statement through acquire and takes it back through release,
    // so the compiled SQL is reused across calls.
    this.__preparedStmtOfDeleteMyFavouriteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE notification_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteMyFavouriteByID(final String notification_id) {
    // Refuses to run inside a suspending transaction, because the work below blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyFavouriteByID.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Because SQL's = never matches NULL, the delete then removes no rows.
    if (notification_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notification_id);
    }
    // The outer finally returns the statement to the shared slot even if the transaction fails.
    // The inner finally ends the transaction, which commits only if setTransactionSuccessful was
    // reached, so an exception from the delete rolls it back.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMyFavouriteByID.release(_stmt);
    }
  }

  @Override
  public LiveData fetchAllMyFavourite() {
    // Sorts by id from highest to lowest. Because AUTOINCREMENT assigns ever-larger keys to rows
    // inserted with id 0, the latest of those rows come first.
    final String _sql = "SELECT * FROM Notification ORDER BY id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. Room runs the callable on its query
    // executor while the LiveData is active, and again each time the Notification table is
    // invalidated, producing a fresh list each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        // The cursor is closed in the finally block whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run and throw if a column is missing.
          // This ties the mapping to the schema that the database class validates.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            // The schema declares id NOT NULL, so it is read without a null check.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfNotificationId)) {
              _item.setNotification_id(null);
            } else {
              _item.setNotification_id(_cursor.getString(_cursorIndexOfNotificationId));
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.setTitle(null);
            } else {
              _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.setDescription(null);
            } else {
              _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            }
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _item.setLink(null);
            } else {
              _item.setLink(_cursor.getString(_cursorIndexOfLink));
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item.setCreated_at(null);
            } else {
              _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
            }
            if (_cursor.isNull(_cursorIndexOfIsSeen)) {
              _item.setIsSeen(null);
            } else {
              _item.setIsSeen(_cursor.getInt(_cursorIndexOfIsSeen));
            }
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _item.setBanner(null);
            } else {
              _item.setBanner(_cursor.getString(_cursorIndexOfBanner));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for the life of the LiveData and reused on each rerun. It goes back
      // to Room's pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData getMyFavouriteByOfferID(final int offerID) {
    final String _sql = "SELECT * FROM Notification WHERE notification_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offerID);
    // Emits the matching row as a Notification, or null when none matches, and emits again
    // whenever the Notification table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<Notification>() {
      @Override
      public Notification call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final Notification _result;
          // Only the first row is read. If several rows share the notification_id, the others are
          // ignored, and the query sets no order among them.
          if(_cursor.moveToFirst()) {
            _result = new Notification();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfNotificationId)) {
              _result.setNotification_id(null);
            } else {
              _result.setNotification_id(_cursor.getString(_cursorIndexOfNotificationId));
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.setTitle(null);
            } else {
              _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _result.setDescription(null);
            } else {
              _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            }
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _result.setLink(null);
            } else {
              _result.setLink(_cursor.getString(_cursorIndexOfLink));
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _result.setCreated_at(null);
            } else {
              _result.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
            }
            if (_cursor.isNull(_cursorIndexOfIsSeen)) {
              _result.setIsSeen(null);
            } else {
              _result.setIsSeen(_cursor.getInt(_cursorIndexOfIsSeen));
            }
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _result.setBanner(null);
            } else {
              _result.setBanner(_cursor.getString(_cursorIndexOfBanner));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getUnseenCount() {
    // Counts rows whose isSeen is exactly 0. For example, isSeen values 0, 1, 0 and NULL give 2,
    // because COUNT and the WHERE clause both skip NULL.
    final String _sql = "SELECT COUNT(isSeen) FROM Notification WHERE isSeen = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocks the calling thread, so it is meant for a background thread, which is how the
    // repository calls it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row, so the else branch only covers a cursor that has no
      // rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long insertMyFavourite(final Notification myFavourite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns SQLite's new row id, which is the AUTOINCREMENT value when id was 0. A conflict
      // throws before setTransactionSuccessful, so nothing is committed.
      Long _result = __insertionAdapterOfNotification.insertAndReturnId(myFavourite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Notification myFavourite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object, and the count of changed rows it returns is
      // dropped here.
      __updateAdapterOfNotification.handle(myFavourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every field maps to a plain SQLite type. The database class
  // reports this list for the DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
