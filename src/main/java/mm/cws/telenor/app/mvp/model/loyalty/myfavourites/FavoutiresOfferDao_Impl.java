/*
 * Implements FavoutiresOfferDao over a RoomDatabase using one insertion adapter and one reusable
 * delete statement, both built in the constructor against the same database. The two writes run
 * synchronously on the caller's thread, each inside a transaction. The two reads return LiveData
 * whose query runs again whenever the invalidation tracker reports a change to MyFavouriteItem, so
 * an insert or delete made here refreshes any active observer. Each read maps cursor columns to a
 * new MyFavouriteItem by column name, turning SQL NULL into null for the String and Integer
 * fields. Both reads and the delete filter by msisdn, so rows stored under different msisdn values
 * never mix in their results.
 */
package mm.cws.telenor.app.mvp.model.loyalty.myfavourites;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

/**
 * Holds no state beyond the database and two statement helpers, so one instance can serve every
 * caller; MyFavRoomDatabase_Impl.daoAccess hands out a single shared instance per database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoutiresOfferDao_Impl implements FavoutiresOfferDao {
    // Database that every statement and transaction here runs against; it also supplies the
    // invalidation tracker behind both LiveData reads.
    private final RoomDatabase __db;

    // Builds and binds the INSERT for one MyFavouriteItem; only insertMyFavourite uses it.
    private final EntityInsertionAdapter<MyFavouriteItem> __insertionAdapterOfMyFavouriteItem;

    // Compiled DELETE that each call borrows with acquire and hands back with release, so repeated
    // deletes reuse one prepared statement when it is free.
    private final SharedSQLiteStatement __preparedStmtOfDeleteMyFavouriteByID;

    // Builds both statement helpers once, tied to the given database, so every later call shares
    // them.
    public FavoutiresOfferDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMyFavouriteItem = new EntityInsertionAdapter<MyFavouriteItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT picks the next id: with
                // 7 as the highest id used so far, an item with id 0 is stored as 8. An item with
                // id 7 is inserted as 7, and if that row already exists, OR ABORT fails the
                // statement with a constraint error.
                return "INSERT OR ABORT INTO `MyFavouriteItem` (`id`,`offer_id`,`name`,`shortCode`,`amount`,`amountUnit`,`tnc`,`image`,`validity`,`validityUnit`,`details`,`details2`,`eligibility`,`msisdn`,`partnerImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                    final MyFavouriteItem value) {
                // Placeholders are numbered 1 to 15 in the column order of the INSERT above;
                // changing that column list means renumbering every bind below.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOffer_id());
                // Each absent String is bound as SQL NULL explicitly, because passing null to
                // bindString is rejected.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getShortCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getShortCode());
                }
                // amount and validity are primitive ints, so they are always bound and never NULL,
                // matching their NOT NULL columns.
                stmt.bindLong(5, value.getAmount());
                if (value.getAmountUnit() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAmountUnit());
                }
                if (value.getTnc() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTnc());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImage());
                }
                stmt.bindLong(9, value.getValidity());
                if (value.getValidityUnit() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getValidityUnit());
                }
                if (value.getDetails() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDetails());
                }
                if (value.getDetails2() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDetails2());
                }
                // eligibility is a boxed Integer: null becomes SQL NULL, and any other value is
                // unboxed and stored as a long.
                if (value.getEligibility() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getEligibility());
                }
                if (value.getMsisdn() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMsisdn());
                }
                if (value.getPartnerImage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPartnerImage());
                }
            }
        };
        // Deletes by the pair of offer id and msisdn; the SQL text is fixed and only the two
        // arguments change per call.
        this.__preparedStmtOfDeleteMyFavouriteByID = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM MyFavouriteItem WHERE offer_id = ? and msisdn = ?";
                return _query;
            }
        };
    }

    // Returns an empty list because every column maps to an int, Integer or String and needs no
    // type converter; MyFavRoomDatabase_Impl reports this list for this DAO.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Inserts one item and returns its row id, committing only when the insert succeeds.
    @Override
    public Long insertMyFavourite(final MyFavouriteItem myFavoutiresOffer) {
        // Throws if the current thread is inside a suspending transaction, which this blocking
        // call cannot join.
        __db.assertNotSuspendingTransaction();
        // When nested inside a caller's transaction, this one joins it, and the insert is
        // committed only when the outer transaction commits.
        __db.beginTransaction();
        try {
            // The returned value is the stored row id; for an item with id 0 this is the id SQLite
            // assigned, and the item passed in is not updated with it.
            final Long _result = __insertionAdapterOfMyFavouriteItem.insertAndReturnId(myFavoutiresOffer);
            // Marking success before endTransaction is what commits; if insertAndReturnId throws,
            // this line is skipped and the finally block rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row whose offer_id and msisdn both match, so duplicates of the same pair all
    // go at once; when nothing matches, nothing is deleted and no error is raised.
    @Override
    public void deleteMyFavouriteByID(final int offerId, final String msisdn) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled DELETE; the outer finally returns it even when execution
        // throws, otherwise later deletes would have to build a fresh statement each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyFavouriteByID.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, offerId);
        _argIndex = 2;
        // A null msisdn binds SQL NULL, and because msisdn = NULL is never true in SQL, the delete
        // then removes nothing, not even rows stored with a null msisdn.
        if (msisdn == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, msisdn);
        }
        try {
            // The transaction sits inside the try that releases the statement, so the statement is
            // handed back only after endTransaction has committed or rolled back.
            __db.beginTransaction();
            try {
                // The count of deleted rows is discarded, so callers cannot tell whether anything
                // matched.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Runs on every path, including a failed delete, so the shared statement is free for
            // the next call.
            __preparedStmtOfDeleteMyFavouriteByID.release(_stmt);
        }
    }

    // Returns LiveData of all rows for one msisdn, recomputed after each change to the table.
    @Override
    public LiveData fetchAllMyFavourite(final String msisdn) {
        // ORDER BY id desc lists the newest rows first when ids come from AUTOINCREMENT: ids 3, 5
        // and 9 come back as 9, 5, 3.
        final String _sql = "SELECT * FROM MyFavouriteItem where msisdn = ? ORDER BY id desc";
        // Takes a pooled query object sized for one argument; it is bound once here and reused by
        // every rerun of the query below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null msisdn the WHERE clause matches nothing, so observers receive an empty list.
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        // Watching MyFavouriteItem makes the LiveData run call() again on a background executor
        // after any write to that table while it has active observers; false means the query is
        // not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"MyFavouriteItem"}, false, new Callable<List<MyFavouriteItem>>() {
            @Override
            public List<MyFavouriteItem> call() throws Exception {
                // Runs the bound query directly; the finally block closes the cursor even when
                // mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, so the mapping does not
                    // depend on column order after a migration; a missing column throws instead of
                    // reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfAmountUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "amountUnit");
                    final int _cursorIndexOfTnc = CursorUtil.getColumnIndexOrThrow(_cursor, "tnc");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
                    final int _cursorIndexOfValidityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "validityUnit");
                    final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
                    final int _cursorIndexOfDetails2 = CursorUtil.getColumnIndexOrThrow(_cursor, "details2");
                    final int _cursorIndexOfEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibility");
                    final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
                    final int _cursorIndexOfPartnerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerImage");
                    // Capacity is the row count, so the list never has to grow; zero rows give an
                    // empty list, never null.
                    final List<MyFavouriteItem> _result = new ArrayList<MyFavouriteItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MyFavouriteItem _item;
                        _item = new MyFavouriteItem();
                        final int _tmpId;
                        // id, offer_id, amount and validity are NOT NULL columns, so they are read
                        // with getInt and no null check.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpOffer_id;
                        _tmpOffer_id = _cursor.getInt(_cursorIndexOfOfferId);
                        _item.setOffer_id(_tmpOffer_id);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpShortCode;
                        if (_cursor.isNull(_cursorIndexOfShortCode)) {
                            _tmpShortCode = null;
                        } else {
                            _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
                        }
                        _item.setShortCode(_tmpShortCode);
                        final int _tmpAmount;
                        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                        _item.setAmount(_tmpAmount);
                        final String _tmpAmountUnit;
                        if (_cursor.isNull(_cursorIndexOfAmountUnit)) {
                            _tmpAmountUnit = null;
                        } else {
                            _tmpAmountUnit = _cursor.getString(_cursorIndexOfAmountUnit);
                        }
                        _item.setAmountUnit(_tmpAmountUnit);
                        final String _tmpTnc;
                        if (_cursor.isNull(_cursorIndexOfTnc)) {
                            _tmpTnc = null;
                        } else {
                            _tmpTnc = _cursor.getString(_cursorIndexOfTnc);
                        }
                        _item.setTnc(_tmpTnc);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _item.setImage(_tmpImage);
                        final int _tmpValidity;
                        _tmpValidity = _cursor.getInt(_cursorIndexOfValidity);
                        _item.setValidity(_tmpValidity);
                        final String _tmpValidityUnit;
                        if (_cursor.isNull(_cursorIndexOfValidityUnit)) {
                            _tmpValidityUnit = null;
                        } else {
                            _tmpValidityUnit = _cursor.getString(_cursorIndexOfValidityUnit);
                        }
                        _item.setValidityUnit(_tmpValidityUnit);
                        final String _tmpDetails;
                        if (_cursor.isNull(_cursorIndexOfDetails)) {
                            _tmpDetails = null;
                        } else {
                            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                        }
                        _item.setDetails(_tmpDetails);
                        final String _tmpDetails2;
                        if (_cursor.isNull(_cursorIndexOfDetails2)) {
                            _tmpDetails2 = null;
                        } else {
                            _tmpDetails2 = _cursor.getString(_cursorIndexOfDetails2);
                        }
                        _item.setDetails2(_tmpDetails2);
                        // eligibility is nullable in the version 5 table, so it stays a boxed
                        // Integer and NULL is kept as null instead of becoming 0.
                        final Integer _tmpEligibility;
                        if (_cursor.isNull(_cursorIndexOfEligibility)) {
                            _tmpEligibility = null;
                        } else {
                            _tmpEligibility = _cursor.getInt(_cursorIndexOfEligibility);
                        }
                        _item.setEligibility(_tmpEligibility);
                        final String _tmpMsisdn;
                        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                            _tmpMsisdn = null;
                        } else {
                            _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
                        }
                        _item.setMsisdn(_tmpMsisdn);
                        final String _tmpPartnerImage;
                        if (_cursor.isNull(_cursorIndexOfPartnerImage)) {
                            _tmpPartnerImage = null;
                        } else {
                            _tmpPartnerImage = _cursor.getString(_cursorIndexOfPartnerImage);
                        }
                        _item.setPartnerImage(_tmpPartnerImage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Gives the pooled query back only when this callable is garbage-collected, because
            // the LiveData may run call() again at any time while it is alive.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns LiveData holding the row for one offer id and msisdn, or null, re-queried after each
    // change to the table.
    @Override
    public LiveData getMyFavouriteByOfferID(final int offerID, final String msisdn) {
        // Nothing in the table makes the pair unique, so more than one row can match; only the
        // first row is used.
        final String _sql = "SELECT * FROM MyFavouriteItem WHERE offer_id =? and msisdn = ?";
        // Pooled query with two arguments: the offer id at position 1 and msisdn at position 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offerID);
        _argIndex = 2;
        if (msisdn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msisdn);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"MyFavouriteItem"}, false, new Callable<MyFavouriteItem>() {
            @Override
            public MyFavouriteItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfAmountUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "amountUnit");
                    final int _cursorIndexOfTnc = CursorUtil.getColumnIndexOrThrow(_cursor, "tnc");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
                    final int _cursorIndexOfValidityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "validityUnit");
                    final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
                    final int _cursorIndexOfDetails2 = CursorUtil.getColumnIndexOrThrow(_cursor, "details2");
                    final int _cursorIndexOfEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibility");
                    final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
                    final int _cursorIndexOfPartnerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerImage");
                    final MyFavouriteItem _result;
                    // moveToFirst picks the first matching row; with several rows for the same
                    // pair and no ORDER BY, SQLite decides which comes first.
                    if (_cursor.moveToFirst()) {
                        _result = new MyFavouriteItem();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final int _tmpOffer_id;
                        _tmpOffer_id = _cursor.getInt(_cursorIndexOfOfferId);
                        _result.setOffer_id(_tmpOffer_id);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpShortCode;
                        if (_cursor.isNull(_cursorIndexOfShortCode)) {
                            _tmpShortCode = null;
                        } else {
                            _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
                        }
                        _result.setShortCode(_tmpShortCode);
                        final int _tmpAmount;
                        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                        _result.setAmount(_tmpAmount);
                        final String _tmpAmountUnit;
                        if (_cursor.isNull(_cursorIndexOfAmountUnit)) {
                            _tmpAmountUnit = null;
                        } else {
                            _tmpAmountUnit = _cursor.getString(_cursorIndexOfAmountUnit);
                        }
                        _result.setAmountUnit(_tmpAmountUnit);
                        final String _tmpTnc;
                        if (_cursor.isNull(_cursorIndexOfTnc)) {
                            _tmpTnc = null;
                        } else {
                            _tmpTnc = _cursor.getString(_cursorIndexOfTnc);
                        }
                        _result.setTnc(_tmpTnc);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _result.setImage(_tmpImage);
                        final int _tmpValidity;
                        _tmpValidity = _cursor.getInt(_cursorIndexOfValidity);
                        _result.setValidity(_tmpValidity);
                        final String _tmpValidityUnit;
                        if (_cursor.isNull(_cursorIndexOfValidityUnit)) {
                            _tmpValidityUnit = null;
                        } else {
                            _tmpValidityUnit = _cursor.getString(_cursorIndexOfValidityUnit);
                        }
                        _result.setValidityUnit(_tmpValidityUnit);
                        final String _tmpDetails;
                        if (_cursor.isNull(_cursorIndexOfDetails)) {
                            _tmpDetails = null;
                        } else {
                            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                        }
                        _result.setDetails(_tmpDetails);
                        final String _tmpDetails2;
                        if (_cursor.isNull(_cursorIndexOfDetails2)) {
                            _tmpDetails2 = null;
                        } else {
                            _tmpDetails2 = _cursor.getString(_cursorIndexOfDetails2);
                        }
                        _result.setDetails2(_tmpDetails2);
                        final Integer _tmpEligibility;
                        if (_cursor.isNull(_cursorIndexOfEligibility)) {
                            _tmpEligibility = null;
                        } else {
                            _tmpEligibility = _cursor.getInt(_cursorIndexOfEligibility);
                        }
                        _result.setEligibility(_tmpEligibility);
                        final String _tmpMsisdn;
                        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                            _tmpMsisdn = null;
                        } else {
                            _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
                        }
                        _result.setMsisdn(_tmpMsisdn);
                        final String _tmpPartnerImage;
                        if (_cursor.isNull(_cursorIndexOfPartnerImage)) {
                            _tmpPartnerImage = null;
                        } else {
                            _tmpPartnerImage = _cursor.getString(_cursorIndexOfPartnerImage);
                        }
                        _result.setPartnerImage(_tmpPartnerImage);
                    } else {
                        // No matching row, which includes every call with a null msisdn, gives
                        // observers null rather than an empty item.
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
}
