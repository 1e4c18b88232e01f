/*
 * Groups the star summary read from JSON: balance and status text, point activity lists, a
 * progress bar and tier details, all nullable so missing keys stay null.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelable, so it can be put in a Bundle or Intent as one value.
 */
@Parcelize
data class StarDetails(
    @SerializedName("pointBalanceSummary") val pointBalanceSummary: String? = null,
    @SerializedName("starLabel") val starLabel: String? = null,
    @SerializedName("starPointActivity") val starPointActivity: StarPointActivity? = null,
    @SerializedName("progressBar") val progressBar: ProgressBar? = null,
    @SerializedName("pointValidity") val pointValidity: String? = null,
    @SerializedName("aboutStarTier") val aboutStarTier: StarStatusTier? = null,
    @SerializedName("pointStatus") val pointStatus: String? = null,
    @SerializedName("recommended") val recommended: String? = null,
) : Parcelable
