package mm.cws.telenor.app.star.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Every field is nullable and defaults to null, so any absent key simply stays null. Parcelable
 * lets the whole tree go into a Bundle.
 */
@Parcelize
data class StarDetails(
    @JsonName("pointBalanceSummary") val pointBalanceSummary: String? = null,
    @JsonName("starLabel") val starLabel: String? = null,
    @JsonName("starPointActivity") val starPointActivity: StarPointActivity? = null,
    @JsonName("progressBar") val progressBar: ProgressBar? = null,
    @JsonName("pointValidity") val pointValidity: String? = null,
    @JsonName("aboutStarTier") val aboutStarTier: StarStatusTier? = null,
    @JsonName("pointStatus") val pointStatus: String? = null,
    @JsonName("recommended") val recommended: String? = null,
) : Parcelable
