/*
 * Declares the Retrofit endpoints of the point system: dashboard, settings, details, history,
 * claim list and claim, reward packs, redeem, and the partner shop locator. Methods returning
 * Response let the caller inspect the HTTP status and error body, as PointSystemRepository does
 * for the shop locator. Methods returning ApiBaseResponse hand back the decoded body directly.
 */
package mm.cws.telenor.app.point_system.data

import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.point_system.data.model.ClaimPointRequest
import mm.cws.telenor.app.point_system.data.model.ClaimPoints
import mm.cws.telenor.app.point_system.data.model.PointDashboard
import mm.cws.telenor.app.point_system.data.model.PointHistoryAttribute
import mm.cws.telenor.app.point_system.data.model.PointTabSettings
import mm.cws.telenor.app.point_system.data.model.Redeem
import mm.cws.telenor.app.point_system.data.model.RedeemReqBody
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import mm.cws.telenor.app.point_system.data.model.storeLocator.StoreLocatorDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonElement

interface PointSystemApi {

    @Throws(Exception::class)
    @GET("v1/{lang}/point-system/dashboard")
    suspend fun dashboard(): Response<ApiResponse<PointDashboard>>

    @GET("v1/{lang}/point-system/settings")
    suspend fun settings(): Response<ApiResponse<PointTabSettings>>

    /**
     * The details payload is kept as raw JSON elements keyed by name, and parsing is left to the
     * caller.
     */
    @GET("v1/{lang}/point-system/details")
    suspend fun details(): Response<ApiResponse<HashMap<String, JsonElement>>>

    @Throws(Exception::class)
    @GET("v1/{lang}/point-system/history")
    suspend fun history(): Response<ApiResponse<PointHistoryAttribute>>

    @GET("v2/{lang}/point-system/claim-list")
    suspend fun claimPointList(): ApiBaseResponse<ApiResponse<ClaimPoints?>>

    @POST("v1/{lang}/point-system/claim")
    suspend fun claimPoint(
        @Body body: ClaimPointRequest
    ): ApiBaseResponse<ApiResponse<Message>>

    /**
     * lang is inserted into the path without URL encoding; Retrofit leaves out the key query
     * parameter when cardKey is null.
     */
    @GET("v1/{lang}/partner-shop-locator")
    suspend fun getPartnerShopLocator(
        @Path("lang",  encoded = true) lang: String,
        @Query("key") cardKey:String?=null
    ): Response<StoreLocatorDto>

    @GET("v1/{lang}/point-system/packs")
    suspend fun pointSystemPacks():ApiBaseResponse<ApiResponse<List<RewardsItem?>>>

    @Throws(Exception::class)
    @POST("v1/{lang}/point-system/redeem")
    suspend fun redeem(
        @Body body: RedeemReqBody
    ): ApiBaseResponse<ApiResponse<Redeem?>>

}
