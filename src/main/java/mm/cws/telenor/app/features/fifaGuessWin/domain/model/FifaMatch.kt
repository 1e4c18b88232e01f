/*
 * Describes one match as a serializable value; only id must be present when decoding, since every
 * other property is nullable and defaults to null when its key is absent.
 */
package mm.cws.telenor.app.features.fifaGuessWin.domain.model

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates a serializer that uses these property names as the input
 * keys.
 */
@Serializable
data class FifaMatch(
    val id: String,
    val matchNumber: Int? = null,
    val matchTime: String? = null,
    val venue: String? = null,
    val stage: String? = null,
    val groupName: String? = null,
    val isKnockoutMatch: Boolean? = null,
    val scoreA: Int? = null,
    val scoreB: Int? = null,
    val status: String? = null,
    val teamA: FifaTeam? = null,
    val teamB: FifaTeam? = null,
    val matchPrediction: FifaMatchPrediction? = null,
    val predictionEndTime: String? = null
)
