/*
 * Pairs a season name with its episodes, which Gson reads from the JSON key items rather than
 * episodes.
 */
package mm.cws.telenor.app.cinema.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class SeasonItem(
    @SerializedName("seasonName")
    val seasonName: String? = null,
    @SerializedName("items")
    val episodes: List<CinemaListItem>? = null,
) : Parcelable
