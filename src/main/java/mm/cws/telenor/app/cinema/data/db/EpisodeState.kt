/*
 * Room entity recording one subscriber's viewing state for an episode, or for a whole series when
 * no episode id is given. Its string primary key is built from the subscriber value and the
 * resolved content id, and the row also caches the title, description and thumbnails for listing.
 */
package mm.cws.telenor.app.cinema.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import unnamed.SimpleListItem

@Entity
data class EpisodeState(
    val mssdn: String,
    val episodeId: Int?,
    val seriesId: Int,
    val season: String,
    var source: String? = null
) : SimpleListItem {
    // Episode id when present, otherwise the series id
    val cinemaId: Int
        get() {
            return episodeId ?: seriesId
        }

    @PrimaryKey
    var episodeStateId = GenerateId(mssdn,cinemaId)

    var desc: String? = null

    @ColumnInfo(name = "thumbnail_url_2x")
    var thumbnailUrl2x: String? = null

    @ColumnInfo(name = "thumbnail_url_3x")
    var thumbnailUrl3x: String? = null

    var title: String? = null

    /**
     * Holds one of the companion constants, so a new row starts as NotWatched (0).
     */
    var watched: Int = NotWatched

    /**
     * Defaults to the creation time in epoch milliseconds.
     */
    var watchedAt: Long = System.currentTimeMillis()

    override fun getSimpleListItemId(): String = episodeStateId

    companion object{
        fun GenerateId(mssdn: String, id:Int?):String{
            // A null id adds nothing, so the key is just mssdn.
            return mssdn + (id?.toString() ?: "")
        }

        const val NotWatched = 0
        const val Watching = 2
        const val Watched = 1
    }
}
