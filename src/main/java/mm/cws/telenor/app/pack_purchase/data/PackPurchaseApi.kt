/*
 * Declares the Retrofit endpoints that list, buy and win packs; each returns a Call that the
 * caller must enqueue or execute, and each puts the language code in the path and the token in the
 * Authorization header.
 */
package mm.cws.telenor.app.pack_purchase.data

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.shop.AttributePacksRevamp
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.mvp.model.shop.OffersItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PackPurchaseApi {

    @GET("v4/{lang}/packs/other")
    fun getOtherPacks(
        @Path("lang") lang: String,
        @Header("Authorization") token: String
    ): Call<ApiResponse<AttributePacksRevamp>>

    @POST("v1/{lang}/packs/buy")
    fun buyPack(
        @Path(encoded = true, value = "lang") lang: String,
        @Header("Authorization") token: String,
        @Body buyPackRequestBody: BuyPackRequestBody,
        @Query("buyAgain") buyAgain: Int,
    ): Call<ApiResponse<BuyPackDataAttribute>>

    @GET("v1/{lang}/packs/promo")
    fun getPromoPacks(
        @Path(encoded = true, value = "lang") lang: String,
        @Header("Authorization") token: String
    ): Call<ApiResponse<List<OffersItem?>?>>

    @POST("v1/{lang}/shake-n-win")
    fun shakeAndWin(
        @Path(encoded = true, value = "lang") lang: String,
        @Header("Authorization") token: String,
        @Body shakeAndWinRequestBody: ShakeAndWinRequestBody
    ): Call<ApiResponse<BuyPackDataAttribute?>?>
}
