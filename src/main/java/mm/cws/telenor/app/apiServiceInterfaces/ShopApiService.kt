/*
 * Declares the Retrofit endpoints for the shop: pack listings, pack details and settings, pack and
 * flexi-plan purchases, OTP resends, and the xshop game-voucher order calls. The suspend methods
 * return a Response or a body to coroutine callers. The rest return a Call, which the caller must
 * execute or enqueue, and they carry the Authorization token passed in as a header. Every path
 * starts with a version segment and a {lang} segment; where lang is marked encoded, Retrofit
 * inserts the string without URL-escaping it, so callers must pass a value that is already
 * URL-safe.
 */
package mm.cws.telenor.app.apiServiceInterfaces

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.BuyFlexiplan
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse
import mm.cws.telenor.app.mvp.model.shop.BuyPack
import mm.cws.telenor.app.mvp.model.shop.Pack
import mm.cws.telenor.app.mvp.model.shop.PackSettings
import mm.cws.telenor.app.mvp.model.shop.Packs
import mm.cws.telenor.app.mvp.model.shop.PacksOther
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.model.shop.packv5.PackRevampV5Data
import mm.cws.telenor.app.mvp.model.shop.postpaid.ShopPostpaid
import mm.cws.telenor.app.mvp.model.shop.quick_access_pack.QuickAccessPackData
import mm.cws.telenor.app.mvp.model.shop.tagPacksv5.TagPacksv5
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.SimRegAttribute
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameVoucherDetailResponse
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameVoucherOrderResponse
import mm.cws.telenor.app.mvp.model.xshop.order.GameVoucherOrderCheckout
import mm.cws.telenor.app.mvp.model.xshop.order.OtpValidationSuccessResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import unnamed.PackPurchaseRequest
import okhttp3.RequestBody
import unnamed.UsageHistory

interface ShopApiService {
    // region -----------------Suspend Functions (v1 and above)---------------------

    @GET("v5/{lang}/packs/other")
    suspend fun fetchPacks(): Response<ApiResponse<PackRevampV5Data>>

    @GET("v5/{lang}/tag/packs")
    suspend fun fetchTagPacks(): Response<ApiResponse<TagPacksv5>>

    @GET("v1/{lang}/packs/{category}")
    suspend fun getExternalPack(
        @Path("lang") language: String,
        @Path("category") category: String?,
        @Query("tab") tab: String?
    ): Response<ApiResponse<List<PackData>>>

    @GET("v1/{lang}/pack-details/{packId}")
    suspend fun getPackDetails(
        @Path("packId") packId: String?,
        @Query("type") type: String?
    ): Response<ApiResponse<PackData>>

    /**
     * Unlike its neighbours this returns the parsed body directly, so Retrofit throws a non-2xx
     * reply as an HttpException instead of handing back a Response to inspect; callers need a
     * try/catch.
     */
    @GET("v1/{lang}/quick-access/packs")
    suspend fun getQuickLinkPacks(
        @Path("lang") language: String,
        @Query("type") category: String?
    ): ApiResponse<QuickAccessPackData>

    @GET("v1/{lang}/insurance-nric-data")
    suspend fun getNrcData(): Response<ApiResponse<SimRegAttribute>>

    /**
     * Shares the packs/buy endpoint with apiBuyPack below; here the request is a typed
     * PackPurchaseRequest serialized by the configured converter, and buyAgain is always sent as
     * an integer query value.
     */
    @POST("v1/{lang}/packs/buy")
    suspend fun buyPack(
        @Path(value = "lang", encoded = true) language: String?,
        @Body couponRequestBody: PackPurchaseRequest,
        @Query("buyAgain") buyAgain: Int
    ): Response<ApiResponse<BuyPackDataAttribute>>

    @GET("v1/{lang}/packs/promo")
    suspend fun getPromoPacks(
        @Path("lang") language: String,
        @Query("tab") tab: String?
    ): Response<ApiResponse<List<Pack>>>

    /**
     * Each filter is optional: a null argument is left out of the query string, so passing only a
     * language sends none of them.
     */
    @GET("v3/{lang}/usage-history")
    suspend fun fetchHistory(
        @Path(value = "lang", encoded = true) language: String?,
        @Query("service") service: String?,
        @Query("dateRange") dateRange: String?,
        @Query("cacheKey") cacheKey: String?,
        @Query("tab") tab: String?
    ): Response<ApiResponse<UsageHistory>>
    //endregion


    @GET("v1/{lang}/packs/{type}")
    fun getPacks(
        @Path(value = "lang", encoded = true) language: String,
        @Path(value = "type", encoded = true) type: String,
        @Header("Authorization") authToken: String
    ): Call<Packs>

    @GET("v1/{lang}/plans/postpaid")
    fun getShopPostpaidList(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String
    ): Call<ShopPostpaid>

    @GET("v1/{lang}/packs/postpaid")
    fun getPacksPostpaid(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String
    ): Call<Packs>

    /**
     * Unlike the encoded paths, lang here is URL-escaped by Retrofit; a null payType omits that
     * query parameter, and the list comes wrapped in ApiResponse.
     */
    @GET("v4/{lang}/packs/settings")
    fun getPackSettings(
        @Path("lang") language: String,
        @Header("Authorization") authToken: String,
        @Query("payType") payType: String?
    ): Call<ApiResponse<List<PackSettings>>>

    /**
     * Same endpoint as buyPack but in Call form: the caller builds the raw RequestBody, including
     * its media type, and the reply is parsed as BuyPack with no ApiResponse wrapper. A Call
     * instance can run only once, so clone it to retry.
     */
    @POST("v1/{lang}/packs/buy")
    fun apiBuyPack(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String,
        @Body requestBody: RequestBody
    ): Call<BuyPack>


    @GET("v2/{lang}/packs/{type}")
    fun getPacksOther(
        @Path(value = "lang", encoded = true) language: String,
        @Path(value = "type", encoded = true) type: String,
        @Header("Authorization") authToken: String
    ): Call<PacksOther>


    @GET("v1/{lang}/flexiplan")
    fun getFlexiPlan(
        @Path(value = "lang", encoded = true) language: String,
        @Query(value = "key") key: String,
        @Header("Authorization") authToken: String
    ): Call<Flexiplan>

    /**
     * Hits the same resend-otp endpoint as TransferApiService.transferResendOTP, but takes a raw
     * body instead of a JsonObject; both parse the reply as BalanceTransfer.
     */
    @POST("v1/{lang}/resend-otp")
    fun resendOTP(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String,
        @Body requestBody: RequestBody
    ): Call<BalanceTransfer>

    /**
     * buyFlexiplan and giftFlexiplan post to the same flexi/buy URL and differ only in the type
     * Retrofit parses the reply into, so the caller must pick the method that matches the body it
     * sends.
     */
    @POST("v2/{lang}/flexi/buy")
    fun buyFlexiplan(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String,
        @Body requestBody: RequestBody
    ): Call<BuyFlexiplan>

    @POST("v2/{lang}/flexi/buy")
    fun giftFlexiplan(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String,
        @Body requestBody: RequestBody
    ): Call<RequestOtpResponse>

    @POST("v1/{lang}/flexi-plan/shake-n-win")
    fun flexiplanShakeAndWin(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String,
        @Body requestBody: RequestBody
    ): Call<BuyPack>

    /**
     * The integer id is turned into its decimal string and placed in the path unescaped; for
     * example, id 42 ends the URL with xshop/42.
     */
    @GET("v1/{lang}/xshop/{id}")
    fun callXShopGameItemListApi(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String,
        @Path(value = "id", encoded = true) id: Int
    ): Call<GameVoucherDetailResponse>

    @POST("v1/{lang}/xshop/order/place")
    fun callPlaceShopOrder(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String,
        @Body requestBody: RequestBody
    ): Call<GameVoucherOrderResponse>

    @POST("v1/{lang}/xshop/order/confirm")
    fun callValidateOtp(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String,
        @Body requestBody: RequestBody
    ): Call<OtpValidationSuccessResponse>

    @POST("v1/{lang}/xshop/order/checkout")
    fun callCheckoutOrder(
        @Path(value = "lang", encoded = true) language: String,
        @Header("Authorization") authToken: String,
        @Body requestBody: RequestBody
    ): Call<GameVoucherOrderCheckout>
}
