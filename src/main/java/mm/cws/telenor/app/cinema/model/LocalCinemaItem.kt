/*
 * A parcelable cinema or episode entry that can be shown as a simple list item, keyed by cinema
 * and episode.
 */
package mm.cws.telenor.app.cinema.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.SimpleListItem

@Parcelize
data class LocalCinemaItem(
    val cinemaId: Int,
    var thumbImg: ImageUrl? = null,
    val episodeId: Int? = null,
    val title: String? = null,
    val desc: String? = null,
    val watchCount: Int? = null,
) : SimpleListItem, Parcelable {
    /**
     * A missing episode becomes -1, so cinema 7 with no episode gives "7--1".
     */
    override fun getSimpleListItemId() = "$cinemaId-${episodeId ?: -1}"
}
