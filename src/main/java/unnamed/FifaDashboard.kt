package unnamed

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch

/**
 * Attribute of GET v1/{lang}/fifa-world-cup/dashboard: the banner, the text above the matches, the
 * matches, whether a prediction costs points and how many, and the texts shown before and after
 * predicting.
 */
data class FifaDashboard(
    val bannerUrl: ImageUrl? = null,
    val description: String? = null,
    val requiredPoints: Int? = null,
    val isPointRequired: Boolean? = null,
    val matches: List<FifaMatch>? = null,
    val title: String? = null,
    val messages: FifaPredictMessages? = null
)
