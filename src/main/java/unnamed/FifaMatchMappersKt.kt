package unnamed

import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch

fun FifaMatch.toMatchStatus(): MatchStatus = when (status) {
    "completed", "full_time" -> MatchStatus.FULL_TIME
    else -> MatchStatus.CANCELLED
}

fun FifaMatch.toMatchOutcome(): PredictionSide = when (matchPrediction?.prediction) {
    "teamA", "team_a" -> PredictionSide.TEAM_A
    "draw" -> PredictionSide.DRAW
    "teamB", "team_b" -> PredictionSide.TEAM_B
    else -> PredictionSide.DRAW
}

fun FifaMatch.toPredictionResult(): PredictionResult = when {
    // A match that is not completed or full_time reports CANCELLED even if a prediction exists; a
    // null isCorrect gives UNKNOWN.
    status != "completed" && status != "full_time" -> PredictionResult.CANCELLED
    matchPrediction?.isCorrect == true -> PredictionResult.CORRECT
    matchPrediction?.isCorrect == false -> PredictionResult.INCORRECT
    else -> PredictionResult.UNKNOWN
}
