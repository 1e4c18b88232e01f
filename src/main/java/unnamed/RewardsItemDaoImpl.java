/*
 * Room-backed implementation of RewardsRepository over a table whose only mapped column is
 * keyword. The constructor prepares reusable insert, delete-by-keyword, delete-all and update
 * statements for the given database. The suspend operations run through CoroutinesRoom.execute and
 * wrap their statement in an explicit transaction. redeemReward inserts a row, fetchRewardById
 * deletes the rows matching one keyword, and fetchRewards deletes every row. The two flows run a
 * keyword query and re-run it whenever RewardsItemEntity changes, emitting lists of keyword
 * strings.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import mm.cws.telenor.app.point_system.data.model.RewardsItemEntity;

public final class RewardsItemDaoImpl implements RewardsRepository {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement deleteByKeywordStatement;
    private final SharedSQLiteStatement deleteAllStatement;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * These objects hold SQL text and binding logic; no query runs during construction.
     */
    public RewardsItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Object object) {
                bindEntity(statement, (RewardsItemEntity) object);
            }

            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert that breaks a uniqueness constraint replace the
                // existing row instead of failing, so a duplicate keyword does not throw if such a
                // constraint exists.
                return "INSERT OR REPLACE INTO `RewardsItemEntity` (`keyword`) VALUES (?)";
            }

            protected void bindEntity(SupportSQLiteStatement statement, RewardsItemEntity entity) {
                // A null keyword is bound as SQL NULL rather than passed to bindString.
                if (entity.getKeyword() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKeyword());
                }
            }
        };
        this.deleteByKeywordStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM RewardsItemEntity WHERE keyword = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so this upper-case name targets the
                // same table as the other statements; with no WHERE clause it removes all rows.
                return "DELETE FROM REWARDSITEMENTITY";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Object object) {
                bindEntity(statement, (RewardsItemEntity) object);
            }

            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `RewardsItemEntity` SET `keyword` = ? WHERE `keyword` = ?";
            }

            protected void bindEntity(SupportSQLiteStatement statement, RewardsItemEntity entity) {
                if (entity.getKeyword() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKeyword());
                }
                if (entity.getKeyword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKeyword());
                }
            }
        };
    }

    /**
     * These static accessors let other code in the package reach the private fields of a given
     * DAO.
     */
    static RoomDatabase databaseOf(RewardsItemDaoImpl dao) {
        return dao.database;
    }

    static EntityInsertionAdapter insertAdapterOf(RewardsItemDaoImpl dao) {
        return dao.insertAdapter;
    }

    static SharedSQLiteStatement deleteByKeywordStatementOf(RewardsItemDaoImpl dao) {
        return dao.deleteByKeywordStatement;
    }

    static SharedSQLiteStatement deleteAllStatementOf(RewardsItemDaoImpl dao) {
        return dao.deleteAllStatement;
    }

    @Override
    public Object redeemReward(final RewardsItemEntity rewardsItemEntity, Continuation continuation) {
        // The true flag asks Room to treat the callable as transactional. The callable still
        // brackets the insert itself, so setTransactionSuccessful commits it and an exception
        // rolls it back.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                unnamed.RewardsItemDaoImpl.this.database.beginTransaction();
                try {
                    unnamed.RewardsItemDaoImpl.this.insertAdapter.insert(rewardsItemEntity);
                    unnamed.RewardsItemDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs even after a failed insert; if setTransactionSuccessful was not
                    // reached, the changes are rolled back.
                    unnamed.RewardsItemDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow getRewardsFlow() {
        // Acquired once per flow and reused for every re-run of the callable; it goes back to
        // Room's pool only in finalize below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT keyword FROM RewardsItemEntity", 0);
        // The table-name array tells Room which table's changes trigger a fresh query and
        // emission; false means the reads are not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"RewardsItemEntity"}, new Callable() {
            @Override
            public List call() {
                // The false argument asks DBUtil for an uncopied cursor, which is why it must be
                // closed in the finally block.
                Cursor cursor = DBUtil.query(unnamed.RewardsItemDaoImpl.this.database, statement, false, null);
                try {
                    // getCount presizes the list; a NULL keyword becomes a null element instead of
                    // being skipped.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing here ties the pooled query to this callable's lifetime, so it is not
                // released while the flow can still re-run it.
                statement.release();
            }
        });
    }

    /**
     * Returns the shared immutable empty list, so callers cannot add to it.
     */
    public static List emptyKeywordList() {
        return Collections.emptyList();
    }

    @Override
    public Flow getRewardsFlowById(String keyword) {
        // Bound once when the flow is built, so every re-run queries the same keyword.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT keyword FROM RewardsItemEntity WHERE keyword = ?", 1);
        if (keyword == null) {
            // With a null keyword, keyword = NULL is never true in SQL, so this flow emits only
            // empty lists.
            statement.bindNull(1);
        } else {
            statement.bindString(1, keyword);
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"RewardsItemEntity"}, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(unnamed.RewardsItemDaoImpl.this.database, statement, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object fetchRewardById(final String keyword, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The shared statement is acquired and bound before the transaction starts; the
                // outer finally releases it for reuse even if execute fails.
                SupportSQLiteStatement statement = unnamed.RewardsItemDaoImpl.this.deleteByKeywordStatement.acquire();
                String str = keyword;
                if (str == null) {
                    // A null keyword deletes nothing, since keyword = NULL matches no row.
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                try {
                    unnamed.RewardsItemDaoImpl.this.database.beginTransaction();
                    try {
                        statement.execute();
                        unnamed.RewardsItemDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        unnamed.RewardsItemDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    unnamed.RewardsItemDaoImpl.this.deleteByKeywordStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object fetchRewards(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // Same acquire, execute and release sequence as the keyword delete, with no
                // argument to bind.
                SupportSQLiteStatement statement = unnamed.RewardsItemDaoImpl.this.deleteAllStatement.acquire();
                try {
                    unnamed.RewardsItemDaoImpl.this.database.beginTransaction();
                    try {
                        statement.execute();
                        unnamed.RewardsItemDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        unnamed.RewardsItemDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    unnamed.RewardsItemDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
