package unnamed

import mm.cws.telenor.app.api.apiservice.HomeBalanceApiService
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.balance.HomeBalance
import retrofit2.Response

/**
 * The balance from the server: the home balance for the legacy home's view model (HomeViewModel),
 * the balance notification's data (`widget/balance`).
 */
class BalanceRepository(private val api: HomeBalanceApiService) {
    suspend fun fetchHomeBalance(): Response<HomeBalance> = api.getHeavyWeightBalance()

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

/** The legacy home's balance-screen state; HomeViewModel only holds and publishes it. */
class BalanceState
