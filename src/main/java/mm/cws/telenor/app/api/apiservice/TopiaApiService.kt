/*
 * Retrofit endpoints for tohtohtopia coupon balance, seasonal leaderboard, booster and life
 * purchases, and instant and seasonal history. The methods mix three result shapes:
 * retrofit2.Response, ApiBaseResponse and a plain Call, so each call site needs matching handling.
 */
package mm.cws.telenor.app.api.apiservice

import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.responsemodel.BaseAttribute
import mm.cws.telenor.app.api.model.responsemodel.RewardHistoryAttribute
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaGrandPrizeData
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaSeasonalWinnerData
import mm.cws.telenor.app.data.model.ApiResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TopiaApiService {

    @GET("v1/{lang}/tohtohtopia/get-coupon-balance")
    suspend fun getCouponBalance(): Response<ApiResponse<TopiaCouponData>>

    @GET("v1/{lang}/tohtohtopia/leaderboard")
    suspend fun getCouponSeasonalLeaderBoard(): Response<ApiResponse<TopiaGrandPrizeData>>

    @GET("v1/{lang}/tohtohtopia/purchase-booster")
    suspend fun purchaseBooster(): ApiBaseResponse<ApiResponse<BaseAttribute?>>

    /**
     * Unlike purchaseBooster, both the ApiBaseResponse and the ApiResponse inside it are declared
     * nullable.
     */
    @GET("v1/{lang}/tohtohtopia/purchase-life")
    suspend fun purchaseLife(): ApiBaseResponse<ApiResponse<BaseAttribute?>?>?

    @GET("v1/tohtohtopia/history/instant")
    suspend fun getInstantHistory(
        @Query("first_id") firstId: Long?, @Query("last_id") lastId: Long?
    ): ApiBaseResponse<ApiResponse<RewardHistoryAttribute>>

    /**
     * This is not a suspend function. The returned Call sends nothing until the caller runs
     * execute() or enqueue(), and each Call instance can run only once, so a retry needs clone().
     */
    @GET("v1/{lang}/tohtohtopia/history/seasonal")
    fun getSeasonalHistory(): Call<ApiResponse<TopiaSeasonalWinnerData>>
}
