package mm.cws.telenor.app.features.fifaGuessWin.domain.model

import kotlinx.serialization.Serializable

/**
 * The user's prediction on a match: prediction is "teamA", "draw" or "teamB" (the keys that
 * PredictRequest sends); isCorrect stays null until the match is decided.
 */
@Serializable
data class FifaMatchPrediction(
    val id: String? = null,
    val matchId: String? = null,
    val isCorrect: Boolean? = null,
    val prediction: String? = null
)
