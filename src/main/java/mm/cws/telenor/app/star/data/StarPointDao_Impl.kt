/*
 * Reads one number's favourite short codes as observable data, and adds or removes single rows,
 * all through the RoomDatabase it is given.
 */
package mm.cws.telenor.app.star.data

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.star.data.model.StarPointFavorite
import unnamed.StarPointDao

/** Room implementation of StarPointDao over the table star_point_favorite. */
class StarPointDao_Impl(private val db: RoomDatabase) : StarPointDao {
    override fun favoritesFor(msisdn: String): LiveData<List<String>> =
        db.invalidationTracker.createLiveData(arrayOf("star_point_favorite"), false) {
            db.query(SimpleSQLiteQuery("SELECT shortCode FROM star_point_favorite WHERE msisdn = ?", arrayOf(msisdn)))
                .use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.getString(0) } }
        }

    /**
     * Writes move from the caller's thread to the IO dispatcher, and Room's transaction lets the
     * table's observers hear of the change on commit.
     */
    override suspend fun insert(favorite: StarPointFavorite) = withContext(Dispatchers.IO) {
        db.runInTransaction {
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO star_point_favorite (shortCode, msisdn) VALUES (?, ?)",
                arrayOf(favorite.shortCode, favorite.msisdn),
            )
        }
    }

    override suspend fun delete(msisdn: String, shortCode: String) = withContext(Dispatchers.IO) {
        db.runInTransaction {
            // Every row that matches both values goes, so a code inserted twice is removed at
            // once, and no match changes nothing.
            db.openHelper.writableDatabase.execSQL(
                "DELETE FROM star_point_favorite WHERE msisdn = ? AND shortCode = ?",
                arrayOf(msisdn, shortCode),
            )
        }
    }
}
