/*
 * Declares the Retrofit endpoints for star status details, reward and offer listings, and coupon
 * redemption. Each call takes a language path segment inserted without URL encoding and a raw
 * Authorization header value. Each returns an unexecuted Call wrapping ApiResponse, which the
 * caller must execute or enqueue.
 */
package mm.cws.telenor.app.star.data

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.star.data.model.CouponAttribute
import mm.cws.telenor.app.star.data.model.LoyaltyOfferModel
import mm.cws.telenor.app.star.data.model.RedeemOfferRequestBody
import mm.cws.telenor.app.star.data.model.StarStatusDetails
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StarApiService {
    
    @GET("v3/{lang}/star-status-detail")
    fun getStarStatus(
        @Path("lang", encoded = true) lang: String,
        @Header("Authorization") token: String
    ): Call<ApiResponse<StarStatusDetails>>
    
    
    @GET("v3/{lang}/loyalty/telenor-rewards")
    fun getTelenorRewards(
        @Path("lang", encoded = true) lang: String,
        @Header("Authorization") token: String
    ): Call<ApiResponse<LoyaltyOfferModel>>
    
    
    @GET("v3/{lang}/loyalty/offers")
    fun getLoyalityOffers(
        @Path("lang", encoded = true) lang: String,
        @Header("Authorization") token: String
    ): Call<ApiResponse<LoyaltyOfferModel>>
    
    /**
     * The only POST here; the request body is serialized by the converter configured on the
     * Retrofit instance.
     */
    @POST("v3/{lang}/star-coupon-code")
    fun redeemOffer(
        @Path("lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Body body: RedeemOfferRequestBody
    ): Call<ApiResponse<CouponAttribute>>
    
    
    /**
     * Overload of the same endpoint that adds a page query parameter, so a caller can ask for a
     * specific page of star status details.
     */
    @GET("v3/{lang}/star-status-detail")
    fun getStarStatus(
        @Path("lang", encoded = true) lang: String,
        @Header("Authorization") token: String,
        @Query("page") page: String
    ): Call<ApiResponse<StarStatusDetails>>
    
    
}
