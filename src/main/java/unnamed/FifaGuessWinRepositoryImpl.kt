/*
 * Implements the prediction data source by calling the API service and unwrapping each response's
 * data.attribute payload. Every method suspends on a single service call and returns its payload.
 * Each one throws NullPointerException when data or the payload is null.
 */
package unnamed

import mm.cws.telenor.app.features.fifaGuessWin.domain.FifaGuessWinApiService
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictRequest
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictResponse

class FifaGuessWinRepositoryImpl(
    private val apiService: FifaGuessWinApiService,
) :
    PredictionDataSource {

    override suspend fun fetchData(
        name: String,
        email: String
    ): PredictResponse {

        // Name and email are sent as a PredictRequest, and the payload is cast to PredictResponse,
        // so a payload of another type throws.
        val result = apiService.predict(
            PredictRequest(
                name,
                email
            )
        )
        return (result.data?.attribute as PredictResponse?)!!
    }

    /**
     * Returns the payload's items list, and a null data, attribute or items value throws.
     */
    override suspend fun fetchHistories() =
        apiService.fetchHistories().data?.attribute?.items!!

    override suspend fun fetchPredictions() =
        apiService.fetchPredictions().data?.attribute?.items!!

    /**
     * Both casts throw when the payload has another type.
     */
    override suspend fun getCampaigns(): FifaCampaigns =
        (apiService.getCampaigns().data?.attribute as FifaCampaigns?)!!

    override suspend fun getMatches(): FifaDashboard =
        (apiService.getMatches().data?.attribute as FifaDashboard?)!!

}
