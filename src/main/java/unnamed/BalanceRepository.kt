package unnamed

import mm.cws.telenor.app.api.apiservice.HomeBalanceApiService
import mm.cws.telenor.app.data.model.ApiResponse

/** The balance notification's data (`widget/balance`). */
class BalanceRepository(private val api: HomeBalanceApiService) {

    suspend fun loadBalance(): ApiResult<ApiResponse<BalanceWidgetData?>> = try {
        val response = api.fetchWidgetBalance()
        val body = response?.body()
        if (response != null && response.isSuccessful && body != null) {
            ApiResult.ApiSuccess(body)
        } else {
            ApiResult.ApiFailure(null, response?.errorBody()?.string(), null, response?.code() ?: 0)
        }
    } catch (e: Exception) {
        ApiResult.ApiFailure(null, null, e.message, 0)
    }
}
