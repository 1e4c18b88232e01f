package mm.cws.telenor.app.mvp.model.notifications;

import android.database.Cursor;

import androidx.lifecycle.r;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.bp6;
import unnamed.cc1;
import unnamed.ep6;
import unnamed.g37;
import unnamed.ho7;
import unnamed.i52;
import unnamed.j52;
import unnamed.wa1;

/**
 * Maps Notification to the Notification table. The column order in every statement must match the
 * schema created in NotificationDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final bp6 __db;

  private final j52 __insertionAdapterOfNotification;

  private final i52 __updateAdapterOfNotification;

  private final g37 __preparedStmtOfDeleteMyFavouriteByID;

  public NotificationDao_Impl(bp6 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new j52(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so the autoincrement key assigns the next id. Any
        // other id is stored as given, and reusing an existing one aborts the insert with a
        // constraint error.
        return "INSERT OR ABORT INTO `Notification` (`id`,`notification_id`,`title`,`description`,`link`,`created_at`,`isSeen`,`banner`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(ho7 stmt, Object value) {
        bind(stmt, (Notification) value);
      }

      // Parameter positions follow the column list above. Null fields are bound as SQL NULL rather
      // than skipped, so a null isSeen is stored as NULL, not 0.
      protected void bind(ho7 stmt, Notification value) {
        stmt.U(1, value.getId());
        if (value.getNotification_id() == null) {
          stmt.p0(2);
        } else {
          stmt.t(2, value.getNotification_id());
        }
        if (value.getTitle() == null) {
          stmt.p0(3);
        } else {
          stmt.t(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.p0(4);
        } else {
          stmt.t(4, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.p0(5);
        } else {
          stmt.t(5, value.getLink());
        }
        if (value.getCreated_at() == null) {
          stmt.p0(6);
        } else {
          stmt.U(6, value.getCreated_at());
        }
        if (value.isSeen() == null) {
          stmt.p0(7);
        } else {
          stmt.U(7, value.isSeen().intValue());
        }
        if (value.getBanner() == null) {
          stmt.p0(8);
        } else {
          stmt.t(8, value.getBanner());
        }
      }
    };
    this.__updateAdapterOfNotification = new i52(__db) {
      @Override
      protected String createQuery() {
        // Matches by the id already held in the object. An unsaved Notification with id 0 updates
        // no row and raises no error.
        return "UPDATE OR ABORT `Notification` SET `id` = ?,`notification_id` = ?,`title` = ?,`description` = ?,`link` = ?,`created_at` = ?,`isSeen` = ?,`banner` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(ho7 stmt, Object value) {
        bind(stmt, (Notification) value);
      }

      protected void bind(ho7 stmt, Notification value) {
        stmt.U(1, value.getId());
        if (value.getNotification_id() == null) {
          stmt.p0(2);
        } else {
          stmt.t(2, value.getNotification_id());
        }
        if (value.getTitle() == null) {
          stmt.p0(3);
        } else {
          stmt.t(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.p0(4);
        } else {
          stmt.t(4, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.p0(5);
        } else {
          stmt.t(5, value.getLink());
        }
        if (value.getCreated_at() == null) {
          stmt.p0(6);
        } else {
          stmt.U(6, value.getCreated_at());
        }
        if (value.isSeen() == null) {
          stmt.p0(7);
        } else {
          stmt.U(7, value.isSeen().intValue());
        }
        if (value.getBanner() == null) {
          stmt.p0(8);
        } else {
          stmt.t(8, value.getBanner());
        }
        // The ninth parameter repeats the id for the WHERE clause, so an update never changes the
        // primary key itself.
        stmt.U(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteMyFavouriteByID = new g37(__db) {
      @Override
      public String createQuery() {
        // notification_id is neither unique nor indexed, so every row sharing that value is
        // removed.
        final String _query = "DELETE FROM Notification WHERE notification_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteMyFavouriteByID(final String notification_id) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared. It is released in the outer finally even if the delete
    // throws, so later calls can acquire it again.
    final ho7 _stmt = __preparedStmtOfDeleteMyFavouriteByID.acquire();
    int _argIndex = 1;
    if (notification_id == null) {
      _stmt.p0(_argIndex);
    } else {
      _stmt.t(_argIndex, notification_id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.A();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMyFavouriteByID.release(_stmt);
    }
  }

  @Override
  public r fetchAllMyFavourite() {
    // Newest first, because ids only grow under AUTOINCREMENT.
    final String _sql = "SELECT * FROM Notification ORDER BY id desc";
    final ep6 _statement = ep6.c(_sql, 0);
    return __db.getInvalidationTracker().e(new String[]{"Notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = cc1.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = wa1.e(_cursor, "id");
          final int _cursorIndexOfNotificationId = wa1.e(_cursor, "notification_id");
          final int _cursorIndexOfTitle = wa1.e(_cursor, "title");
          final int _cursorIndexOfDescription = wa1.e(_cursor, "description");
          final int _cursorIndexOfLink = wa1.e(_cursor, "link");
          final int _cursorIndexOfCreatedAt = wa1.e(_cursor, "created_at");
          final int _cursorIndexOfIsSeen = wa1.e(_cursor, "isSeen");
          final int _cursorIndexOfBanner = wa1.e(_cursor, "banner");
          // Capacity comes from the row count. An empty table gives an empty list, not null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            // id is NOT NULL, so it is read without a null check.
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

      // The statement lives as long as this callable and is released only when the callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public r getMyFavouriteByOfferID(final int offerID) {
    final String _sql = "SELECT * FROM Notification WHERE notification_id =?";
    final ep6 _statement = ep6.c(_sql, 1);
    int _argIndex = 1;
    _statement.U(_argIndex, offerID);
    return __db.getInvalidationTracker().e(new String[]{"Notification"}, false, new Callable<Notification>() {
      @Override
      public Notification call() throws Exception {
        final Cursor _cursor = cc1.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = wa1.e(_cursor, "id");
          final int _cursorIndexOfNotificationId = wa1.e(_cursor, "notification_id");
          final int _cursorIndexOfTitle = wa1.e(_cursor, "title");
          final int _cursorIndexOfDescription = wa1.e(_cursor, "description");
          final int _cursorIndexOfLink = wa1.e(_cursor, "link");
          final int _cursorIndexOfCreatedAt = wa1.e(_cursor, "created_at");
          final int _cursorIndexOfIsSeen = wa1.e(_cursor, "isSeen");
          final int _cursorIndexOfBanner = wa1.e(_cursor, "banner");
          final Notification _result;
          // Only the first matching row is mapped. With no match the result is null.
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
    // Rows whose isSeen is NULL are excluded by both the WHERE clause and COUNT.
    final String _sql = "SELECT COUNT(isSeen) FROM Notification WHERE isSeen = 0";
    final ep6 _statement = ep6.c(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = cc1.c(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the 0 fallback only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once, so it is released together with the cursor.
      _statement.release();
    }
  }

  @Override
  public Long insertMyFavourite(final Notification myFavourite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. If the insert throws, setTransactionSuccessful is never reached
      // and the transaction rolls back.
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
      __updateAdapterOfNotification.handle(myFavourite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, since every field maps to a plain SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
