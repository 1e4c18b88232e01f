package unnamed

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.star.data.model.StarPointFavorite

/** The star offers' favourites of StarPointDatabase (table star_point_favorite), kept per number. */
interface StarPointDao {
    /** The short codes of the number's favourite offers; emits again on each change. */
    fun favoritesFor(msisdn: String): LiveData<List<String>>

    suspend fun insert(favorite: StarPointFavorite)

    suspend fun delete(msisdn: String, shortCode: String)
}
