/*
 * Defines serializable route keys for the match screens, each carrying its arguments as
 * properties.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui.navigation

import kotlinx.serialization.Serializable
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictResponse

object FifaRoute {

    @Serializable
    data class MatchDetail(val matchId: String)

    /**
     * PredictResponse must itself be serializable so this route's generated serializer can encode
     * it.
     */
    @Serializable
    data class PredictionSubmitSuccess(val response: PredictResponse)

    @Serializable
    data class ResultDetail(val fifaMatch: FifaMatch)

    /**
     * Takes no arguments, so one shared instance serves as its key.
     */
    @Serializable
    data object TabScreen
}
