package unnamed

import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch

fun FifaMatch.toMatchStatus(): MatchStatus = when (status) {
    "completed" -> MatchStatus.FULL_TIME
    else -> MatchStatus.CANCELLED
}

fun FifaMatch.toMatchOutcome(): PredictionSide = when (matchPrediction?.prediction) {
    "teamA" -> PredictionSide.TEAM_A
    "draw" -> PredictionSide.DRAW
    "teamB" -> PredictionSide.TEAM_B
    else -> PredictionSide.DRAW
}

fun FifaMatch.toPredictionResult(): PredictionResult = when {
    // A match that is not completed reports CANCELLED even if a prediction exists; a null
    // isCorrect gives UNKNOWN.
    status != "completed" -> PredictionResult.CANCELLED
    matchPrediction?.isCorrect == true -> PredictionResult.CORRECT
    matchPrediction?.isCorrect == false -> PredictionResult.INCORRECT
    else -> PredictionResult.UNKNOWN
}
