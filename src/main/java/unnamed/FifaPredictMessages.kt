package unnamed

import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictMessage

/**
 * The title and message over the prediction cards, before (predictMessage) and after
 * (predictedMessage) the user has predicted.
 */
data class FifaPredictMessages(
    val predictMessage: PredictMessage? = null,
    val predictedMessage: PredictMessage? = null
)
