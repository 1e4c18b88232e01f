/*
 * Retrofit interface for the match-prediction endpoints: a dashboard, the list of predictions,
 * submitting a prediction, prediction history and campaigns. Each call is a suspend function, so
 * it must be called from a coroutine, and each result is wrapped in ApiResponse.
 */
package mm.cws.telenor.app.features.fifaGuessWin.domain

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.ListResponse
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictRequest
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import unnamed.FifaCampaigns
import unnamed.FifaDashboard
import unnamed.FifaHistory

interface FifaGuessWinApiService {

    @GET("v1/{lang}/fifa-world-cup/dashboard")
    suspend fun getMatches(): ApiResponse<FifaDashboard>

    @GET("v1/{lang}/fifa-world-cup/predictions")
    suspend fun fetchPredictions(): ApiResponse<ListResponse<FifaMatch>>

    /**
     * The only write call: the PredictRequest is serialized by Retrofit's converter as the POST
     * body.
     */
    @POST("v1/{lang}/fifa-world-cup/predict")
    suspend fun predict(
        @Body request: PredictRequest
    ): ApiResponse<PredictResponse>

    @GET("v1/{lang}/fifa-world-cup/histories")
    suspend fun fetchHistories(): ApiResponse<ListResponse<FifaHistory>>

    @GET("v1/{lang}/fifa-world-cup/campaigns")
    suspend fun getCampaigns(): ApiResponse<FifaCampaigns>
}
