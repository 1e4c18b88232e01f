/*
 * Declares the Retrofit suspend endpoints for the game's profile, level unlocks, shop, tickets,
 * history and coupon balance. It also inherits every pack purchase call, so one generated client
 * covers both. Calls return Response and leave status checks to callers. Most bodies are the
 * game's own response types. Shop purchase instead uses the ApiResponse wrapper also seen on the
 * pack calls.
 */
package mm.cws.telenor.app.game.united.data.remote

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.game.united.data.remote.model.RemoteAddTicketBody
import mm.cws.telenor.app.game.united.data.remote.model.RemoteAddTicketPrizeResponse
import mm.cws.telenor.app.game.united.data.remote.model.RemoteAlertData
import mm.cws.telenor.app.game.united.data.remote.model.RemoteCouponDataResponse
import mm.cws.telenor.app.game.united.data.remote.model.RemoteHistoryPurchase
import mm.cws.telenor.app.game.united.data.remote.model.RemoteHistoryWin
import mm.cws.telenor.app.game.united.data.remote.model.RemoteProfileResponse
import mm.cws.telenor.app.game.united.data.remote.model.RemoteShopItemPurchase
import mm.cws.telenor.app.game.united.data.remote.model.RemoteShopResponse
import mm.cws.telenor.app.game.united.data.remote.model.RemoteTicketPrizeResponse
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUnlockLevelRequest
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUnlockLevelResponse
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUpdateProfileBody
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUpdateProfileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UnitedGameApi : PackPurchaseApi {

    @POST("v1/{lang}/tohtohunited/level-unlock")
    suspend fun unlockLevel(@Body body: RemoteUnlockLevelRequest): Response<RemoteUnlockLevelResponse>

    @GET("v1/{lang}/tohtohunited/profile")
    suspend fun getProfile(): Response<RemoteProfileResponse>

    @POST("v1/{lang}/tohtohunited/profile/update")
    suspend fun updateProfile(@Body request: RemoteUpdateProfileBody): Response<RemoteUpdateProfileResponse>


    @GET("v1/{lang}/tohtohunited/shops")
    suspend fun getShop(): Response<RemoteShopResponse>

    /**
     * Shop purchase answers with an alert title and message inside ApiResponse, parsed as
     * RemoteAlertData.
     */
    @POST("v1/{lang}/tohtohunited/shop/purchase")
    suspend fun purchaseShopItem(@Body request: RemoteShopItemPurchase): Response<ApiResponse<RemoteAlertData>>

    /**
     * Returns an alert title and message with the refreshed ticket and prize block, nested under
     * data.attribute.
     */
    @POST("v1/{lang}/tohtohunited/profile/add-ticket")
    suspend fun addTicket(@Body request: RemoteAddTicketBody): Response<RemoteAddTicketPrizeResponse>

    @GET("v1/{lang}/tohtohunited/profile/ticket-and-prizes")
    suspend fun ticketPrize(): Response<RemoteTicketPrizeResponse>

    /**
     * firstID and lastID are sent as required query parameters with these exact names. Both are
     * non-null Int, so every call must supply two values.
     */
    @GET("v1/{lang}/tohtohunited/history/win")
    suspend fun fetchHistoryWin(
        @Query("firstID")
        firstId: Int,
        @Query("lastID")
        lastId: Int
    ): Response<RemoteHistoryWin>

    /**
     * Takes no paging parameters, unlike the win history call.
     */
    @GET("v1/{lang}/tohtohunited/history/purchase")
    suspend fun fetchHistoryPurchase(): Response<RemoteHistoryPurchase>

    @GET("v1/{lang}/tohtohunited/get-coupon-balance")
    suspend fun getCouponBalance(): Response<RemoteCouponDataResponse>
}
