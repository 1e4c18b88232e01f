package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the SerializedName keys must match the payload; property names such as vOD or sportsUrl can
 * differ.
 */
data class CinemaAttribute(
    @SerializedName("liveTv")
    var liveTv: LiveTv? = null,
    @SerializedName("VOD")
    var vOD: VOD? = null,
    @SerializedName("faqCategoryName")
    var faqCategoryName: String? = null,
    @SerializedName("sports")
    val sportsUrl:String? = null,
    @SerializedName("shortVideo")
    val shortVideoUrl:String? = null,
    @SerializedName("liveTvBanners")
    val liveTvBanner: LiveTvBanner? = null
)
