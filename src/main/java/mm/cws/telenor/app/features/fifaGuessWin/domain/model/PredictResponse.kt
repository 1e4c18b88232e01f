/*
 * Wraps two optional PredictMessage values, goodLuck and lms; a missing key leaves that field
 * null.
 */
package mm.cws.telenor.app.features.fifaGuessWin.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class PredictResponse(
    @SerialName("goodLuck") val goodLuck: PredictMessage? = null,
    @SerialName("lms") val lms: PredictMessage? = null
)
