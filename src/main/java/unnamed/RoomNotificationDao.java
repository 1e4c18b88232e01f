/*
 * Room implementation of NotificationDao over the Notification table. Insert, update and the two
 * deletes run as suspending calls through CoroutinesRoom.execute, each wrapping its statement in a
 * transaction that is committed only if the statement returns normally. The two observe methods
 * return Flows that run their query again whenever Room reports that the Notification table has
 * changed. The insert and update adapters bind the same nine columns in the same fixed order, and
 * the update adds a tenth parameter for its WHERE key.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RoomNotificationDao implements NotificationDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<NotificationEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final EntityDeletionOrUpdateAdapter<NotificationEntity> updateAdapter;

    /**
     * Returns an empty list, so no type converters are declared for this DAO.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    public RoomNotificationDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationEntity>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, NotificationEntity value) {
                bindValues(statement, value);
            }

            @Override
            public String createQuery() {
                // The column order here fixes the parameter positions 1–9 used in bindValues;
                // reordering either one without the other writes values into the wrong columns.
                return "INSERT OR ABORT INTO `Notification` (`roomId`,`id`,`title`,`description`,`link`,`created_at`,`isSeen`,`banner`,`date`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable field binds SQL NULL when it is null and its value otherwise. roomId
            // is narrowed to an int before it is bound as a long.
            protected void bindValues(SupportSQLiteStatement stmt, NotificationEntity entity) {
                if (entity.getRoomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getRoomId().intValue());
                }
                if (entity.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getId());
                }
                if (entity.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getDescription());
                }
                if (entity.getLink() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getLink());
                }
                if (entity.getCreatedAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getCreatedAt());
                }
                // isSeen is bound with no null check, unlike every other column.
                stmt.bindLong(7, entity.isSeen());
                if (entity.getBanner() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getBanner());
                }
                if (entity.getDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getDate());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationEntity>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, NotificationEntity obj) {
                bindValues(statement, obj);
            }

            @Override
            public String createQuery() {
                // The trailing WHERE placeholder makes this a ten-parameter statement keyed on
                // roomId.
                return "UPDATE OR ABORT `Notification` SET `roomId` = ?,`id` = ?,`title` = ?,`description` = ?,`link` = ?,`created_at` = ?,`isSeen` = ?,`banner` = ?,`date` = ? WHERE `roomId` = ?";
            }

            protected void bindValues(SupportSQLiteStatement stmt, NotificationEntity entity) {
                if (entity.getRoomId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getRoomId().intValue());
                }
                if (entity.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getId());
                }
                if (entity.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getDescription());
                }
                if (entity.getLink() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getLink());
                }
                if (entity.getCreatedAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getCreatedAt());
                }
                stmt.bindLong(7, entity.isSeen());
                if (entity.getBanner() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getBanner());
                }
                if (entity.getDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getDate());
                }
                // Parameter 10 repeats roomId for the WHERE clause. A null roomId binds NULL, and
                // since `roomId = NULL` is never true in SQL, no row is updated and handle returns
                // 0.
                if (entity.getRoomId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, entity.getRoomId().intValue());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notification";
            }
        };
    }

    @Override
    public Object insertNotification(NotificationEntity notification, Continuation continuation) {
        // Passing true asks Room to run the callable inside a transaction; the explicit begin/end
        // below nests within it.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {

            @Override
            public Long call() {
                RoomNotificationDao.this.database.beginTransaction();
                try {
                    // Returns the row id of the new row. Under INSERT OR ABORT, a constraint
                    // conflict makes this throw, so setTransactionSuccessful is skipped and
                    // endTransaction rolls back.
                    Long lId = RoomNotificationDao.this.insertionAdapter.insertAndReturnId(notification);
                    RoomNotificationDao.this.database.setTransactionSuccessful();
                    return lId;
                } finally {
                    RoomNotificationDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateNotification(NotificationEntity notification, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() {
                RoomNotificationDao.this.database.beginTransaction();
                try {
                    // handle returns how many rows the UPDATE changed: 0 when no row has the given
                    // roomId, otherwise 1 if roomId is unique.
                    int updated = RoomNotificationDao.this.updateAdapter.handle(notification);
                    RoomNotificationDao.this.database.setTransactionSuccessful();
                    return updated;
                } finally {
                    RoomNotificationDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeUnseenCount() {
        // The query is acquired once per call to this method and reused by each run of the Flow;
        // it goes back to the pool only in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(isSeen) FROM Notification WHERE isSeen = 0", 0);
        // false means no transaction; the table array names the table whose changes make the Flow
        // emit again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Notification"}, new Callable<Integer>() {

            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(RoomNotificationDao.this.database, query, false, null);
                try {
                    // Yields null when the cursor has no first row or the count column is NULL;
                    // otherwise yields the count of unseen rows.
                    Integer rv = (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getInt(0) : null;
                    return  rv;
                } finally {
                    cursor.close();
                }
            }

            // Releases the pooled query only when this callable is garbage-collected, because
            // every Flow emission re-executes the same query object.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object deleteByIds(List messageIds, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() {
                // Builds one placeholder per id, so three ids give "DELETE FROM Notification WHERE
                // id IN (?,?,?)".
                StringBuilder sb = StringUtil.newStringBuilder();
                sb.append("DELETE FROM Notification WHERE id IN (");
                StringUtil.appendPlaceholders(sb, messageIds.size());
                sb.append(")");
                SupportSQLiteStatement statement = RoomNotificationDao.this.database.compileStatement(sb.toString());
                int argIndex = 1;
                // Elements are cast to String while iterating, so a non-String element throws
                // ClassCastException here. Bind positions start at 1 and follow list order.
                for (String messageId : (List<String>) messageIds) {
                    if (messageId == null) {
                        // A null id binds NULL, which matches no row under IN.
                        statement.bindNull(argIndex);
                    } else {
                        statement.bindString(argIndex, messageId);
                    }
                    argIndex++;
                }
                // The statement is compiled and bound before the transaction opens; only its
                // execution runs inside the transaction.
                RoomNotificationDao.this.database.beginTransaction();
                try {
                    // Returns the number of rows deleted; ids with no matching row add nothing.
                    Integer deleted = Integer.valueOf(statement.executeUpdateDelete());
                    RoomNotificationDao.this.database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    RoomNotificationDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeAllNotifications() {
        // Newest first by created_at; rows whose created_at is NULL sort after all the others in
        // descending order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Notification ORDER BY created_at DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Notification"}, new Callable<List<NotificationEntity>>() {

            @Override
            public List<NotificationEntity> call() {
                Integer id;
                String messageId;
                String title;
                String description;
                String link;
                Long timestamp;
                int isSeen;
                Cursor cursor = DBUtil.query(RoomNotificationDao.this.database, query, false, null);
                try {
                    // Column positions are looked up by name once per query run; a missing column
                    // throws instead of reading the wrong index.
                    int roomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int isSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSeen");
                    int bannerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // The list is presized to the cursor's row count so that adding rows never
                    // grows it.
                    List<NotificationEntity> notifications = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        if (cursor.isNull(roomIdIndex)) {
                            id = null;
                        } else {
                            id = Integer.valueOf(cursor.getInt(roomIdIndex));
                        }
                        if (cursor.isNull(idIndex)) {
                            messageId = null;
                        } else {
                            messageId = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = cursor.getString(descriptionIndex);
                        }
                        if (cursor.isNull(linkIndex)) {
                            link = null;
                        } else {
                            link = cursor.getString(linkIndex);
                        }
                        if (cursor.isNull(createdAtIndex)) {
                            timestamp = null;
                        } else {
                            timestamp = Long.valueOf(cursor.getLong(createdAtIndex));
                        }
                        // isSeen is read without a NULL check, matching the way the insert binds
                        // it unconditionally.
                        isSeen = cursor.getInt(isSeenIndex);

                        String banner = cursor.isNull(bannerIndex) ? null : cursor.getString(bannerIndex);
                        String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);

                        // Arguments follow the constructor's order, which matches the table's
                        // column order.
                        NotificationEntity element = new NotificationEntity(id, messageId, title, description, link, timestamp, isSeen, banner, date);
                        notifications.add(element);
                    }
                    return notifications;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() {
                // SharedSQLiteStatement hands out one compiled statement that is reused across
                // calls; it must be released after use.
                SupportSQLiteStatement statement = RoomNotificationDao.this.deleteAllStatement.acquire();
                try {
                    RoomNotificationDao.this.database.beginTransaction();
                    try {
                        int deletedRows = statement.executeUpdateDelete();
                        RoomNotificationDao.this.database.setTransactionSuccessful();
                        return deletedRows;
                    } finally {
                        RoomNotificationDao.this.database.endTransaction();
                    }
                } finally {
                    // Sits in the outer finally so the shared statement is released even when
                    // execution or endTransaction throws.
                    RoomNotificationDao.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
