/*
 * Serializable match id and prediction text; both lack defaults, so decoding without either key
 * throws.
 */
package mm.cws.telenor.app.features.fifaGuessWin.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class PredictRequest(
    @SerialName("matchId") val matchId: String,
    @SerialName("matchPrediction") val matchPrediction: String
)
