package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Attribute of GET v1/{lang}/spin-and-win/winning-history: a page of won prizes, which the
 * repository stores, and the id of the prize to select.
 */
data class SpinAndWinHistoryModel(
    @SerializedName("prizeId") val prizeId: String? = null,
    @SerializedName("items") val items: List<SpinAndWinHistoryData>? = null,
)
