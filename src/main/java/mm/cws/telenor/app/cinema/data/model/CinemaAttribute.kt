package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * Only the JsonName keys must match the payload; property names such as vOD or sportsUrl can
 * differ.
 */
data class CinemaAttribute(
    @JsonName("liveTv")
    var liveTv: LiveTv? = null,
    @JsonName("VOD")
    var vOD: VOD? = null,
    @JsonName("faqCategoryName")
    var faqCategoryName: String? = null,
    @JsonName("sports")
    val sportsUrl:String? = null,
    @JsonName("shortVideo")
    val shortVideoUrl:String? = null,
    @JsonName("liveTvBanners")
    val liveTvBanner: LiveTvBanner? = null
)
