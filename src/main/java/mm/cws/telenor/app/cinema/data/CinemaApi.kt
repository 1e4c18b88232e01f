/*
 * Declares the Retrofit endpoints for the cinema feature, each under a language-prefixed path and
 * taking an Authorization header value. Most methods return a Retrofit Call that the caller must
 * enqueue or execute. The cinema-by-id lookup is instead a suspend function that returns its
 * wrapped response directly. The big9-subscription path is posted to by two methods with different
 * body types. Separate methods resend an OTP, check subscription status and unsubscribe.
 */
package mm.cws.telenor.app.cinema.data

import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.requestmodel.cinema.CinemaSettingsResponse
import mm.cws.telenor.app.cinema.data.model.Big9CheckSubscription
import mm.cws.telenor.app.cinema.data.model.Big9SubsBody
import mm.cws.telenor.app.cinema.data.model.Big9SubsCommonAttr
import mm.cws.telenor.app.cinema.data.model.Big9SubsVerifyOtp
import mm.cws.telenor.app.cinema.data.model.CinemaAttribute
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.cinema.data.model.CinemaSubscriptionAttribute
import mm.cws.telenor.app.cinema.data.model.CinemaWithCard
import mm.cws.telenor.app.cinema.data.model.GenerateLinkRequestBody
import mm.cws.telenor.app.cinema.data.model.SubscriptionRequestBody
import mm.cws.telenor.app.cinema.data.model.SubscriptionResponseModel
import mm.cws.telenor.app.cinema.data.model.VideoContentAttribute
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.OTPRequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CinemaApi {

    /**
     * The lang segment is marked encoded, so Retrofit inserts it as given without
     * percent-encoding. The same holds for every path parameter in this interface.
     */
    @GET("v1/{lang}/telenor-cinemas/settings")
    fun fetchCinemaSettings(
        @Path(value = "lang", encoded = true) lang: String?,
        @Header("Authorization") Authorization: String?
    ): Call<ApiResponse<mm.cws.telenor.app.api.model.requestmodel.cinema.CinemaSettingsResponse>>

    @GET("v1/{lang}/telenor-cinemas")
    fun getTelenorCinemaList(
        @Path(value = "lang", encoded = true) lang: String?,
        @Header("Authorization") Authorization: String?
    ): Call<ApiResponse<CinemaAttribute>>

    /**
     * Uses the same path as getTelenorCinemaList but a different response type. Retrofit leaves
     * out a null query parameter, so when vod is null the request URL matches the list call.
     */
    @GET("v1/{lang}/telenor-cinemas")
    fun getVodList(
        @Path(value = "lang", encoded = true) lang: String?,
        @Header("Authorization") Authorization: String?,
        @Query("vod") vod: String? = null
    ): Call<ApiResponse<CinemaWithCard>>

    /**
     * Unlike its neighbours this is a suspend call, so it runs inside a coroutine and yields the
     * ApiBaseResponse wrapper instead of a Call. Retrofit rejects a null id when building the
     * request, because path values must not be null.
     */
    @GET("v1/{lang}/telenor-cinemas/{cinemaId}")
    suspend fun getTelenorCinemaById(
        @Path(value = "lang", encoded = true) lang: String?,
        @Header("Authorization") Authorization: String?,
        @Path(value = "cinemaId", encoded = true) id: Int?
    ): ApiBaseResponse<ApiResponse<CinemaListItem>?>

    @POST("v1/{lang}/telenor-cinemas/link")
    fun getVideoContent(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") Authorization: String,
        @Body body: GenerateLinkRequestBody
    ): Call<ApiResponse<VideoContentAttribute>>


    @POST("v1/{lang}/telenor-cinemas/subscription")
    fun changeSubscription(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") Authorization: String,
        @Body body: SubscriptionRequestBody
    ): Call<ApiResponse<SubscriptionResponseModel>>

    @POST("v1/{lang}/telenor-cinemas/resend-otp")
    fun resendSubscriptionOTP(
        @Path(value = "lang", encoded = true) lang: String?,
        @Header("Authorization") Authorization: String?,
        @Body body: OTPRequestBody
    ): Call<ApiResponse<Unit>>

    /**
     * A GET on the same path that changeSubscription posts to, reading the current state instead
     * of changing it.
     */
    @GET("v1/{lang}/telenor-cinemas/subscription")
    fun checkSubscriptionStatus(
        @Path(value = "lang", encoded = true) lang: String?,
        @Header("Authorization") Authorization: String?
    ): Call<ApiResponse<CinemaSubscriptionAttribute>>

    @GET("v1/{lang}/telenor-cinemas/big9-subscription")
    fun checkBig9Subscription(
        @Path(value = "lang", encoded = true) lang: String?,
        @Header("Authorization") Authorization: String?
    ): Call<ApiResponse<Big9CheckSubscription>>

    /**
     * Shares its POST path with big9SubsVerifyOtp, so the server can tell the two apart only by
     * the body sent: Big9SubsBody here, Big9SubsVerifyOtp there.
     */
    @POST("v1/{lang}/telenor-cinemas/big9-subscription")
    fun big9SubsSendOtp(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") Authorization: String,
        @Body body: Big9SubsBody
    ): Call<ApiResponse<SubscriptionResponseModel>>

    @POST("v1/{lang}/telenor-cinemas/big9-subscription")
    fun big9SubsVerifyOtp(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") Authorization: String,
        @Body body: Big9SubsVerifyOtp
    ): Call<ApiResponse<Big9SubsCommonAttr>>

    /**
     * Reuses the Big9SubsBody type from big9SubsSendOtp but posts it to the unsubscription path.
     */
    @POST("v1/{lang}/telenor-cinemas/big9-unsubscription")
    fun big9UnSubscribe(
        @Path(value = "lang", encoded = true) lang: String,
        @Header("Authorization") Authorization: String,
        @Body body: Big9SubsBody
    ): Call<ApiResponse<Big9SubsCommonAttr>>

}
