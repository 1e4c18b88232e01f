package mm.cws.telenor.app.cinema.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * The JSON key "items" maps to episodes. Parcelize needs CinemaListItem to be Parcelable as well.
 */
@Parcelize
data class SeasonItem(
    @JsonName("seasonName")
    val seasonName: String? = null,
    @JsonName("items")
    val episodes: List<CinemaListItem>? = null,
) : Parcelable
