/*
 * Retrofit endpoints for the full balance, a lightweight balance and widget balance data. The last
 * two declare nullable results at each level, so callers must null-check both the Response and its
 * body.
 */
package mm.cws.telenor.app.api.apiservice

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.balance.HomeBalance

import retrofit2.Response
import retrofit2.http.GET

import unnamed.BalanceWidgetData

interface HomeBalanceApiService {

    @Throws(Exception::class)
    @GET("v1/{lang}/balance")
    suspend fun getHeavyWeightBalance(): Response<HomeBalance>

    @Throws(Exception::class)
    @GET("v1/{lang}/lightweight-balance")
    suspend fun getLightWeightBalance(): Response<HomeBalance?>?

    @GET("v1/{lang}/widget/balance")
    suspend fun fetchWidgetBalance(): Response<ApiResponse<BalanceWidgetData?>?>?
}
