/*
 * Declares the Retrofit endpoints for the bike rush game: buying a life, the seasonal leaderboard,
 * seasonal winner history, coupon balance, coin transfer and paged instant reward history. The
 * return shapes differ by method, so callers must handle each one differently. Plain functions
 * hand back a Call that the caller must execute or enqueue. Suspend functions either yield the
 * parsed body or a Response that carries the HTTP status.
 */
package mm.cws.telenor.app.api.apiservice

import transfer.TransferCoinRequest
import transfer.TransferCoinResponse

import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.responsemodel.RewardHistoryAttribute
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushCouponData
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushPurchaseLifeData
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushSeasonalLeaderboardData
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushSeasonalWinnerDataItem
import mm.cws.telenor.app.data.model.ApiResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BikeRushApiService {

    /**
     * No request runs until the caller executes or enqueues the returned Call.
     */
    @GET("v1/{lang}/bikerush/purchase-life")
    fun bikeRushPurchaseLife(
    ): Call<ApiResponse<BikeRushPurchaseLifeData>>


    /**
     * As a suspend function it returns the deserialized body directly, so callers get no access to
     * status codes or headers.
     */
    @GET("v1/{lang}/bikerush/leaderboard/seasonal")
    suspend fun getCouponSeasonalLeaderBoard(
    ): ApiBaseResponse<ApiResponse<BikeRushSeasonalLeaderboardData>>

    @GET("v1/{lang}/bikerush/history/seasonal")
    fun getCouponSeasonalHistory(
    ): Call<ApiResponse<List<BikeRushSeasonalWinnerDataItem>>>

    @GET("v1/{lang}/bikerush/get-coupon-balance")
    fun getCouponBalance(
    ): Call<ApiResponse<BikeRushCouponData>>

    /**
     * Wrapping in Response lets the caller check isSuccessful and read the error body before
     * touching the parsed payload.
     */
    @POST("v1/{lang}/bikerush/transfer-coin")
    suspend fun transferCoin(
        @Body request: TransferCoinRequest
    ):
            Response<ApiResponse<TransferCoinResponse>>

    /**
     * Both ids are nullable, and Retrofit leaves a null query parameter out of the URL, so passing
     * null for both requests an unbounded page.
     */
    @GET("v1/bikerush/history/instant")
    suspend fun getInstantHistory(
        @Query("first_id") first_id: Long?,
        @Query("last_id") last_id: Long?
    ): ApiBaseResponse<ApiResponse<RewardHistoryAttribute>>
}
