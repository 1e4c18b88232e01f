package mm.cws.telenor.app.star.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Either list may be null, which is distinct from an empty list.
 */
@Parcelize
data class StarPointActivity(
    @JsonName("details") val details: List<DetailsItem>? = null,
    @JsonName("history") val history: List<HistoryItem>? = null
) : Parcelable
