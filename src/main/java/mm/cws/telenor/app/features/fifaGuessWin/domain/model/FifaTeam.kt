package mm.cws.telenor.app.features.fifaGuessWin.domain.model

import kotlinx.serialization.Serializable
import mm.cws.telenor.app.data.model.ImageUrl

/**
 * One side of a match: its id, its name and its flag.
 */
@Serializable
data class FifaTeam(
    val id: String? = null,
    val title: String? = null,
    val flagUrl: ImageUrl? = null
)
