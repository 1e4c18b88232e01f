/*
 * Retrofit endpoints for goldenfarm rewards, coupon balance, life purchase and paged instant
 * history. getAllRewards returns retrofit2.Response while the others return ApiBaseResponse, so
 * callers handle two result shapes.
 */
package mm.cws.telenor.app.api.apiservice

import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.responsemodel.AllRewardsAttribute
import mm.cws.telenor.app.api.model.responsemodel.CouponBalanceAttribute
import mm.cws.telenor.app.api.model.responsemodel.GoldenFarmBaseAttribute
import mm.cws.telenor.app.api.model.responsemodel.RewardHistoryAttribute
import mm.cws.telenor.app.data.model.ApiResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GoldenFarmApiService {

    @Throws(Exception::class)
    @GET("v1/{lang}/goldenfarm/all-rewards")
    suspend fun getAllRewards(): Response<ApiResponse<List<AllRewardsAttribute>>>

    @GET("v1/{lang}/goldenfarm/get-coupon-balance")
    suspend fun getCouponBalance(): ApiBaseResponse<ApiResponse<CouponBalanceAttribute>>

    @GET("v1/{lang}/goldenfarm/purchase-life")
    suspend fun purchaseLife(): ApiBaseResponse<ApiResponse<GoldenFarmBaseAttribute?>>

    @GET("v1/goldenfarm/history/instant")
    suspend fun getInstantHistory(
        @Query("first_id") firstId: Long?, @Query("last_id") lastId: Long?
    ): ApiBaseResponse<ApiResponse<RewardHistoryAttribute>>

}
