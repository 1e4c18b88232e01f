package unnamed

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

/** The caller tunes' favourites (table my_favorite of MyTuneDatabase), one set per number. */
interface MyFavoriteDao {
    suspend fun isFavoriteSong(id: String): Boolean

    /** The number of rows removed. */
    suspend fun removeFavorite(id: String): Int

    /** The new row's id, or -1 when nothing was stored. */
    suspend fun insertFavorite(song: MyTuneSong): Long

    fun observeFavorite(id: String): LiveData<Boolean>

    /** Every favourite song, oldest first, kept up to date as the table changes. */
    fun favorites(): LiveData<List<MyTuneSong>>
}
