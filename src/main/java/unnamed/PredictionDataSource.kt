package unnamed

import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictResponse

/**
 * The football predictions' data (FifaGuessWinRepositoryImpl): the matches, a prediction sent,
 * the user's predictions, the reward history and the campaigns.
 */
interface PredictionDataSource {
    suspend fun fetchData(name: String, email: String): PredictResponse

    suspend fun fetchHistories(): List<FifaHistory>

    suspend fun fetchPredictions(): List<FifaMatch>

    suspend fun getCampaigns(): FifaCampaigns

    suspend fun getMatches(): FifaDashboard
}
