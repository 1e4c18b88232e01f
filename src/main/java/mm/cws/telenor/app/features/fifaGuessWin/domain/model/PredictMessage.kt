/*
 * Serializable pair of optional title and message; absent JSON keys decode as null.
 */
package mm.cws.telenor.app.features.fifaGuessWin.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class PredictMessage(
    @SerialName("title") val title: String? = null,
    @SerialName("message") val message: String? = null,
)
