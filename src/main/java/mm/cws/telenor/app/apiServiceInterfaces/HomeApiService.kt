/*
 * Declares the Retrofit endpoints behind the home screen's features: dashboard, balances,
 * recharge, transfers, shared data, content feeds, rate cutter, location consent, number search
 * and service widgets. Retrofit builds the implementation from the annotations, and each relative
 * path starts with a version and a language segment. Two calling styles sit side by side. Methods
 * that return Call take the language and Authorization token as arguments, and the caller must
 * execute or enqueue the call. Suspend methods run inside a coroutine and take fewer of these
 * arguments, or none. Several paths are declared more than once with different request or response
 * types, so the path alone does not tell you what a caller gets back.
 */
package mm.cws.telenor.app.apiServiceInterfaces

import mm.cws.telenor.app.api.model.requestmodel.serviceWidget.ServiceWidgetPostData
import mm.cws.telenor.app.api.model.responsemodel.dashboard.DashboardPopupResponse
import mm.cws.telenor.app.api.model.responsemodel.serviceWidget.ServiceWidgetPostResponseData
import mm.cws.telenor.app.api.model.responsemodel.serviceWidget.ServiceWidgetsData
import mm.cws.telenor.app.api.model.responsemodel.topup.TPayInfoResponse
import mm.cws.telenor.app.api.model.responsemodel.topupHistory.TopUpHistoryData
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan
import mm.cws.telenor.app.mvp.model.balance.HomeBalance
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer
import mm.cws.telenor.app.mvp.model.balance_transfer_history.BalanceTransferHistory
import mm.cws.telenor.app.mvp.model.balance_trasnfer_settings.BalanceTrasnferSettings
import mm.cws.telenor.app.mvp.model.choose_number.cyn_history.CYNHistory
import mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve.CYNReserve
import mm.cws.telenor.app.mvp.model.choose_number.cyn_serach.CYNSearch
import mm.cws.telenor.app.mvp.model.dashboard.HomeDashboard
import mm.cws.telenor.app.mvp.model.dashboard.NewYearFortunePopupData
import mm.cws.telenor.app.mvp.model.dashboardv2.HomeDashboardV2
import mm.cws.telenor.app.mvp.model.home.HomeProfile
import mm.cws.telenor.app.mvp.model.home.cb_insurance.CBInsurance
import mm.cws.telenor.app.mvp.model.home.cb_insurance.set_status.SetStatus
import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThone
import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThoneDataAttribute
import mm.cws.telenor.app.mvp.model.home.kyoThoneCall.KyoThoneCall
import mm.cws.telenor.app.mvp.model.home.kyoThoneCall.KyoThoneCallDataAttribute
import mm.cws.telenor.app.mvp.model.home.rate_cutter.RateCutter
import mm.cws.telenor.app.mvp.model.home.top_up.TopUp
import mm.cws.telenor.app.mvp.model.home.top_up.TopUpDataAttribute
import mm.cws.telenor.app.mvp.model.home.tpay.TpayRecharge
import mm.cws.telenor.app.mvp.model.my_fav.MyFav
import mm.cws.telenor.app.mvp.model.referral.Attribute
import mm.cws.telenor.app.mvp.model.referral.Referral
import mm.cws.telenor.app.mvp.model.shop.BuyPack
import mm.cws.telenor.app.mvp.model.special_store.SpecialStoreResponse
import mm.cws.telenor.app.mvp.model.telenor_classroom.TelenorClassroomResponse
import mm.cws.telenor.app.mvp.model.telenor_wellness.TelenorWellnessResponse
import mm.cws.telenor.app.mvp.model.telenor_zay.TelenorZayResponse
import mm.cws.telenor.app.mvp.model.xshop.XShopHomeResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import mm.cws.telenor.app.mvp.model.home.all_balance.AllBalanceDataAttribute
import com.google.gson.JsonObject
import unnamed.PropertyAnnotation
import unnamed.RateCutterResponse
import okhttp3.RequestBody

/**
 * Overloads such as apiReferral, apiTopUp and getKyoThone share a name but have different
 * parameter lists, so Kotlin picks one by its arguments. Both forms of each overload request the
 * same path.
 */
interface HomeApiService {

    /**
     * Sends a prebuilt OkHttp RequestBody as is, so the body carries its own media type. Retrofit
     * skips a header whose value is null, so a null Checksum sends no Checksum header.
     */
    @POST("v1/{lang}/referral")
    fun apiReferral(@Path("lang", encoded = true) lang: String,
                    @Header("Authorization") authorization: String,
                    @Header("Checksum") accessLog: String?,
                    @Body request: RequestBody?
    ): Call<Referral>

    /**
     * The registered converter serializes the JsonObject body. The Response wrapper lets the
     * caller read the status code and error body instead of getting an exception on a non-2xx
     * reply.
     */
    @POST("v1/{lang}/referral")
    suspend fun apiReferral(
        @Header("Checksum") accessLog: String?,
        @Body request: JsonObject?
    ): retrofit2.Response<ApiResponse<Attribute>>

    /**
     * Returns Response, so an HTTP failure arrives as data rather than an exception, and body() is
     * null when the status is not successful.
     */
    @GET("v1/{lang}/new-year-fortune")
    suspend fun fetchNewYearFortune(
        @Path(value = "lang", encoded = true) lang: String
    ): retrofit2.Response<ApiResponse<NewYearFortunePopupData>>

    /**
     * Returns the parsed body directly, so a non-2xx status throws retrofit2.HttpException in the
     * calling coroutine. Retrofit drops null query values. For example, isFirstTime = 1 with
     * isFirstInstall = null produces ?isFirstTime=1.
     */
    @GET("v1/{lang}/popups")
    suspend fun getDashboardPopups(
        @Path(value = "lang", encoded = true) lang: String,
        @Query("isFirstTime") isFirstTime: Int?,
        @Query("isFirstInstall") isFirstInstall: Int?
    ): ApiResponse<DashboardPopupResponse>

    /**
     * encoded = true inserts lang into the path without percent-encoding it, so the value must
     * already be a valid path segment. The same holds for every lang parameter below.
     */
    @GET("v1/{lang}/xshop")
    fun callXShopHomeApi(@Path("lang", encoded = true) lang: String,
                         @Header("Authorization") authorization: String): Call<XShopHomeResponse>

    /**
     * Uses the same tpay-info path as getTPayInfo, but this method parses the JSON as
     * HomeDashboard instead of TPayInfoResponse.
     */
    @GET("v1/{lang}/tpay-info")
    fun apiTpayInfo(@Path("lang", encoded = true) lang: String,
                    @Header("Authorization") authorization: String): Call<HomeDashboard>

    /**
     * Takes the same two nullable flags as getDashboardPopups and apiServiceGetDashboardV2, and a
     * null flag is left out of the query string in the same way.
     */
    @GET("v1/{lang}/dashboard")
    fun apiServiceGetDashboard(@Path("lang", encoded = true) lang: String,
                               @Header("Authorization") authorization: String,
                               @Query("isFirstTime") isFirstTime: Int?,
                               @Query("isFirstInstall") isFirstInstall: Int?
    ): Call<HomeDashboard>

    /**
     * The v2 dashboard takes only the two flags. It has no Authorization or lang parameter.
     */
    @GET("v2/{lang}/dashboard")
    suspend fun apiServiceGetDashboardV2(
        @Query("isFirstTime") isFirstTime: Int?,
        @Query("isFirstInstall") isFirstInstall: Int?
    ): Response<ApiResponse<HomeDashboardV2>>

    @GET("v1/{lang}/profile")
    fun apiServiceGetProfile(@Path("lang", encoded = true) lang: String,
                             @Header("Authorization") authorization: String): Call<HomeProfile>

    /**
     * Parses into HomeBalance, the same type as apiServiceGetBalanceLightWeight, so both replies
     * can go through the same handling.
     */
    @GET("v1/{lang}/balance")
    fun apiServiceGetBalance(@Path("lang", encoded = true) lang: String,
                             @Header("Authorization") authorization: String): Call<HomeBalance>

    /**
     * The Call form of recharge takes a raw RequestBody. Its suspend overload below takes a
     * JsonObject and returns the unwrapped ApiResponse.
     */
    @POST("v1/{lang}/recharge")
    fun apiTopUp(@Path("lang", encoded = true) lang: String,
                 @Header("Authorization") authorization: String,
                 @Body request: RequestBody?): Call<TopUp>

    /**
     * A non-2xx reply throws HttpException instead of returning a value.
     */
    @POST("v1/{lang}/recharge")
    suspend fun apiTopUp(
        @Body request: JsonObject?
    ): ApiResponse<TopUpDataAttribute>

    /**
     * The reply parses into a list inside ApiResponse. An empty history is an empty list, not an
     * error.
     */
    @GET("v1/{lang}/top-up-history")
    suspend fun getTopUpHistory(): retrofit2.Response<ApiResponse<List<TopUpHistoryData>>>

    @GET("v1/{lang}/tpay-info")
    suspend fun getTPayInfo(): ApiResponse<TPayInfoResponse>

    /**
     * Parses into the same HomeBalance type as the full balance endpoint above.
     */
    @GET("v1/{lang}/lightweight-balance")
    fun apiServiceGetBalanceLightWeight(@Path("lang", encoded = true) lang: String,
                                        @Header("Authorization") authorization: String): Call<HomeBalance>

    /**
     * Passes lang explicitly but has no Authorization parameter.
     */
    @GET("v1/{lang}/all-balance")
    suspend fun apiAllBalance(@Path("lang", encoded = true) lang: String): retrofit2.Response<ApiResponse<AllBalanceDataAttribute>>

    /**
     * BalanceTransfer is also the reply type of apiSubooShare and both resend-otp methods, so one
     * parser serves transfer, data sharing and OTP resend.
     */
    @POST("v1/{lang}/balance-transfer")
    fun apiBalanceTransfer(@Path("lang", encoded = true) lang: String,
                           @Header("Authorization") authorization: String,
                           @Body request: RequestBody?): Call<BalanceTransfer>

    /**
     * The same resend-otp endpoint also serves apiSubooShareResendOTP; both send a RequestBody
     * and parse BalanceTransfer.
     */
    @POST("v1/{lang}/resend-otp")
    fun apiBalanceTransferResendOTP(@Path("lang", encoded = true) lang: String,
                                    @Header("Authorization") authorization: String,
                                    @Body request: RequestBody?): Call<BalanceTransfer>

    /**
     * Both transfer history and shared-data history parse into BalanceTransferHistory.
     */
    @GET("v1/{lang}/balance-transfer-history")
    fun getBalanceTransferHistory(@Path("lang", encoded = true) lang: String,
                                  @Header("Authorization") authorization: String): Call<BalanceTransferHistory>

    /**
     * Uses the same path and type as getSubooShareSettings, so both methods receive identical
     * replies.
     */
    @GET("v1/{lang}/balance-transfer-settings")
    fun getBalanceTransferSettings(@Path("lang", encoded = true) lang: String,
                                   @Header("Authorization") authorization: String): Call<BalanceTrasnferSettings>

    @POST("v1/{lang}/data-suboo/transfer")
    fun apiSubooShare(@Path("lang", encoded = true) lang: String,
                      @Header("Authorization") authorization: String,
                      @Body request: RequestBody?): Call<BalanceTransfer>

    /**
     * Uses the same path, body type and reply type as apiBalanceTransferResendOTP.
     */
    @POST("v1/{lang}/resend-otp")
    fun apiSubooShareResendOTP(@Path("lang", encoded = true) lang: String,
                               @Header("Authorization") authorization: String,
                               @Body request: RequestBody?): Call<BalanceTransfer>

    /**
     * When type is null, Retrofit sends no type parameter, and the request matches a plain history
     * request.
     */
    @GET("v1/{lang}/data-suboo/history")
    fun getSubooShareHistory(@Path("lang", encoded = true) lang: String,
                             @Header("Authorization") authorization: String,
                             @Query("type") type: String?): Call<BalanceTransferHistory>

    @GET("v1/{lang}/balance-transfer-settings")
    fun getSubooShareSettings(@Path("lang", encoded = true) lang: String,
                              @Header("Authorization") authorization: String): Call<BalanceTrasnferSettings>

    @GET("v1/{lang}/my-favourite")
    fun getMyFavourites(@Path("lang", encoded = true) lang: String,
                        @Header("Authorization") authorization: String): Call<MyFav>

    @GET("v1/{lang}/special-offer-otm")
    fun getSpecialOfferOtm(@Path("lang", encoded = true) lang: String,
                           @Header("Authorization") authorization: String): Call<SpecialStoreResponse>

    @GET("v1/{lang}/telenor-zay")
    fun fetchTelenorZay(@Path("lang", encoded = true) lang: String,
                        @Header("Authorization") authorization: String): Call<TelenorZayResponse>

    /**
     * Three classroom methods use this path. This one and fetchTelenorClassroomGeneric parse
     * TelenorClassroomResponse, while fetchTelenorClassData parses TelenorWellnessResponse.
     */
    @GET("v1/{lang}/telenor-classrooms")
    fun fetchTelenorClassroom(@Path("lang", encoded = true) lang: String,
                              @Header("Authorization") authorization: String): Call<TelenorClassroomResponse>

    /**
     * Uses the classrooms path but parses the reply with the wellness response type.
     */
    @GET("v1/{lang}/telenor-classrooms")
    fun fetchTelenorClassData(@Path("lang", encoded = true) lang: String,
                              @Header("Authorization") authorization: String): Call<TelenorWellnessResponse>

    /** telenorClassroom with generic query page */
    @GET("v1/{lang}/telenor-classrooms")
    fun fetchTelenorClassroomGeneric(@Path("lang", encoded = true) lang: String,
                              @Header("Authorization") authorization: String,
                              @Query("page") page: String?): Call<TelenorClassroomResponse>

    @GET("v1/{lang}/telenor-wellness")
    fun fetchTelenorWellness(@Path("lang", encoded = true) lang: String,
                             @Header("Authorization") authorization: String): Call<TelenorWellnessResponse>

    /**
     * Shares the SwitchPlan reply type with apiVasUnSubscribe.
     */
    @POST("v1/{lang}/rate-cutter/unsubscribe")
    suspend fun apiRateCuterUnsubscribe(
        @Path("lang", encoded = true) lang: String,
        @Body request: JsonObject?
    ): Response<SwitchPlan>

    /**
     * The plain rate-cutter path parses into RateCutterResponse.
     */
    @GET("v1/{lang}/rate-cutter")
    suspend fun apiRateCuter(
        @Path("lang", encoded = true) lang: String
    ): Response<RateCutterResponse>

    /**
     * The from=dashboard query is fixed in the relative URL, and the reply parses into RateCutter
     * instead of RateCutterResponse.
     */
    @GET("v1/{lang}/rate-cutter?from=dashboard")
    suspend fun apiRateCutterDashboard(): Response<RateCutter>

    /**
     * The reply parses into TpayRecharge, separate from the TopUp type used for ordinary recharge.
     */
    @POST("v1/{lang}/tpay-recharge")
    fun apiTopUpTpay(@Path("lang", encoded = true) lang: String,
                     @Header("Authorization") authorization: String,
                     @Body request: RequestBody?): Call<TpayRecharge>

    @POST("v1/{lang}/shake-n-win")
    fun shakeAndWin(@Path("lang", encoded = true) lang: String,
                    @Header("Authorization") authorization: String,
                    @Body request: RequestBody?): Call<BuyPack>

    /**
     * Has the same path, parameters and reply type as shakeAndWin, so the two send identical
     * requests.
     */
    @POST("v1/{lang}/shake-n-win")
    fun shakeAndWinv2(@Path("lang", encoded = true) lang: String,
                      @Header("Authorization") authorization: String,
                      @Body request: RequestBody?): Call<BuyPack>

    /**
     * Call-based form of updateLocationConsentAccess. The body is non-null here, so callers must
     * always supply a JsonObject.
     */
    @PropertyAnnotation
    @POST("v1/{lang}/location-consent/update")
    fun locationConsentAccessUpdate(@Path("lang", encoded = true) lang: String,
                                                     @Body request: JsonObject): Call<ApiResponse<Message>>

    /**
     * The body is non-nullable, and a non-2xx reply throws HttpException instead of returning
     * ApiResponse.
     */
    @POST("v1/{lang}/location-consent/update")
    suspend fun updateLocationConsentAccess(
        @Path("lang", encoded = true) lang: String,
        @Body request: JsonObject
    ): ApiResponse<Message>

    /**
     * Three kyo-thone methods exist. This one parses KyoThone, while the suspend form and
     * getKyoThoneNew parse ApiResponse<KyoThoneDataAttribute>.
     */
    @GET("v1/{lang}/kyo-thone")
    fun getKyoThone(@Path("lang", encoded = true) lang: String,
                    @Header("Authorization") authorization: String): Call<KyoThone>

    /**
     * Takes no parameters, and a non-2xx status throws in the calling coroutine.
     */
    @GET("v1/{lang}/kyo-thone")
    suspend fun getKyoThone(
    ): ApiResponse<KyoThoneDataAttribute>

    /**
     * A Call-based method that yields the same wrapped type as the suspend getKyoThone.
     */
    @PropertyAnnotation
    @GET("v1/{lang}/kyo-thone")
    fun getKyoThoneNew(@Path("lang", encoded = true) lang: String,
                    @Header("Authorization") authorization: String): Call<ApiResponse<KyoThoneDataAttribute>>

    /**
     * Sends a POST with no body and parses the reply as KyoThoneCall.
     */
    @PropertyAnnotation
    @POST("v1/{lang}/kyo-thone-call")
    fun apiApplyKyoThone(@Path("lang", encoded = true) lang: String,
                         @Header("Authorization") authorization: String): Call<KyoThoneCall>

    /**
     * The suspend counterpart of apiApplyKyoThone. It also sends no body but returns
     * ApiResponse<KyoThoneCallDataAttribute>.
     */
    @POST("v1/{lang}/kyo-thone-call")
    suspend fun applyKyoThone(
    ): ApiResponse<KyoThoneCallDataAttribute>

    /**
     * Shares SwitchPlan as its reply type with apiRateCuterUnsubscribe, so both unsubscribe flows
     * can read the result the same way.
     */
    @POST("v1/{lang}/vas/update")
    suspend fun apiVasUnSubscribe(
        @Path("lang", encoded = true) lang: String,
        @Body request: JsonObject?
    ): Response<SwitchPlan>

    @GET("v1/{lang}/cb-insurance/get-cbinsurance")
    fun get_cb_insurance(@Path("lang", encoded = true) lang: String,
                         @Header("Authorization") authorization: String): Call<CBInsurance>

    /**
     * Sends the status as a raw RequestBody and parses the reply as SetStatus.
     */
    @POST("v1/{lang}/cb-insurance/set-status")
    fun cb_insurance_set_status(@Path("lang", encoded = true) lang: String,
                                @Header("Authorization") authorization: String,
                                @Body request: RequestBody?): Call<SetStatus>


    /**
     * digits fills a second path segment with encoded = true, so characters such as / or ? in the
     * value are not escaped and change the URL's structure.
     */
    @GET("v1/{lang}/cyn/search/{digits}")
    fun cyn_search(@Path("lang", encoded = true) lang: String,
                   @Path("digits", encoded = true) digits: String?,
                   @Header("Authorization") authorization: String): Call<CYNSearch>

    @GET("v1/{lang}/cyn/history")
    fun cyn_history(@Path("lang", encoded = true) lang: String,
                    @Header("Authorization") authorization: String): Call<CYNHistory>

    /**
     * Reserves a number through a POST whose body the caller builds. The reply parses as
     * CYNReserve.
     */
    @POST("v1/{lang}/cyn/reserve")
    fun cyn_reserve(@Path("lang", encoded = true) lang: String,
                    @Header("Authorization") authorization: String,
                    @Body request: RequestBody?): Call<CYNReserve>

    /**
     * Reads the widget list from the same path that saveServiceWidgetList posts to.
     */
    @GET("v1/{lang}/service-widget")
    suspend fun getServiceWidgetData(): ApiResponse<ServiceWidgetsData>

    /**
     * The converter serializes the ServiceWidgetPostData object directly, and a non-2xx reply
     * throws HttpException.
     */
    @POST("v1/{lang}/service-widget")
    suspend fun saveServiceWidgetList(
        @Body request: ServiceWidgetPostData
    ): ApiResponse<ServiceWidgetPostResponseData>

}
