/*
 * Declares the Retrofit endpoints used by the usage-history feature: usage records, tab settings,
 * a VAS update post, and two pack listings. Each method returns an unexecuted Call wrapped in
 * ApiResponse, so nothing reaches the network until the caller executes or enqueues it. Every path
 * starts with a language segment, and every call passes its token straight into the Authorization
 * header.
 */
package mm.cws.telenor.app.transaction_history.data

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.shop.AttributePacksRevamp
import mm.cws.telenor.app.mvp.model.shop.OffersItem
import mm.cws.telenor.app.transaction_history.data.model.TabSettings
import mm.cws.telenor.app.transaction_history.data.model.UsageHistory
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonObject
import unnamed.VasUpdateResponse

interface TransHistoryApiService {

    /**
     * service, dateRange and cacheKey are non-null Strings, so Retrofit appends all three query
     * parameters on every call.
     */
    @GET("v2/{lang}/usage-history")
    fun getUsageHistory(
        @Path("lang", encoded = true) lang: String,
        @Header("Authorization") apiToken: String,
        @Query("service") service: String,
        @Query("dateRange") dateRange: String,
        @Query("cacheKey") cacheKey: String,
    ): Call<ApiResponse<UsageHistory>>

    @GET("v2/{lang}/usage-history/settings")
    fun getHistoryTabSettings(
        @Path("lang", encoded = true) lang: String,
        @Header("Authorization") apiToken: String,
    ): Call<ApiResponse<TabSettings>>

    /**
     * Posts the JsonObject exactly as the caller built it; the reply is parsed as an ApiResponse
     * holding a VasUpdateResponse.
     */
    @POST("v1/{lang}/vas/update")
    fun vasUnsubscribe(
        @Path("lang", encoded = true) lang: String,
        @Header("Authorization") authToken: String,
        @Body body: JsonObject,
    ): Call<ApiResponse<VasUpdateResponse>>

    //revamp packs
    @GET("v1/{lang}/packs/promo")
    fun getPromoPacks(
        @Path("lang", encoded = true) lang: String,
        @Header("Authorization") authToken: String,
    ): Call<ApiResponse<List<OffersItem>>>

    /**
     * Unlike the other endpoints, lang is not marked encoded here, so Retrofit percent-encodes it
     * before putting it into the path.
     */
    @GET("v4/{lang}/packs/other")
    fun getOtherPacks(
        @Path("lang") lang: String,
        @Header("Authorization") authToken: String,
    ): Call<ApiResponse<AttributePacksRevamp>>
}
