/*
 * Room data access for favourites, where the queries select by subscriber number and delete
 * matches a row by its primary key.
 */
package mm.cws.telenor.app.cinema.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MyFavoriteDao {
    @Query("SELECT * FROM MyFavorite where msidn = :msisdn")
    fun getByMsisdn(msisdn: String): Flow<List<MyFavorite>>

    /**
     * Rows with an existing id are replaced, while id 0 gets a generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(vararg users: MyFavorite)

    @Delete
    suspend fun delete(item: MyFavorite)

    @Query("DELETE FROM MyFavorite where msidn = :msisdn")
    fun deleteAllFavourites(msisdn: String)

}
