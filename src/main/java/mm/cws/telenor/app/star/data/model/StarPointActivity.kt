/*
 * Wraps two nullable lists, details and history, read by Gson and parcelable along with the rest
 * of the star details.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class StarPointActivity(
    @SerializedName("details") val details: List<DetailsItem>? = null,
    @SerializedName("history") val history: List<HistoryItem>? = null
) : Parcelable
