/*
 * Declares Retrofit suspend endpoints for buying boosters, special lives and game packs, and for
 * reading promo and other packs. Each call returns a Retrofit Response, so an HTTP error status
 * does not throw. Callers check isSuccessful and get a null body on failure.
 */
package mm.cws.telenor.app.game.united.data.remote

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.game.united.data.remote.model.RemoteAlertImpl
import mm.cws.telenor.app.game.united.data.remote.model.RemotePurchaseRequest
import mm.cws.telenor.app.mvp.model.shop.AttributePacksRevamp
import mm.cws.telenor.app.mvp.model.shop.OffersItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PackPurchaseApi {
    @GET("v1/{lang}/tohtohunited/purchase-booster")
    suspend fun boosterLife(): Response<ApiResponse<RemoteAlertImpl>>

    @POST("v1/{lang}/tohtohunited/purchase-special-life")
    suspend fun purchaseSpecialLife(@Body request: RemotePurchaseRequest): Response<ApiResponse<RemoteAlertImpl>>

    @POST("v1/{lang}/tohtohunited/purchase-game-pack-life")
    suspend fun purchaseGamePack(@Body request: RemotePurchaseRequest): Response<ApiResponse<RemoteAlertImpl>>

    @GET("v1/{lang}/packs/promo")
    suspend fun getPromoPacks(): Response<ApiResponse<List<OffersItem>>>

    /**
     * Uses the v4 path prefix, unlike the v1 prefix of the other calls here.
     */
    @GET("v4/{lang}/packs/other")
    suspend fun getOtherPacks(): Response<ApiResponse<AttributePacksRevamp>>
}
