/*
 * Declares the Retrofit calls for local authentication. The two GETs take a full URL built by the
 * caller through @Url instead of the base URL. The three POSTs are resolved against the base URL,
 * with the language put into {lang}. Each returns an unrun Call, so the caller chooses execute or
 * enqueue.
 */
package mm.cws.telenor.app.local_auth.data

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.local_auth.data.model.HeAttribute
import mm.cws.telenor.app.local_auth.data.model.OtpAttribute
import mm.cws.telenor.app.mvp.model.jwt.Attribute
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import com.google.gson.JsonObject

interface LocalAuthApi {
    /**
     * Header enrichment is asked of the operator's plain-HTTP host, not the API's base URL (the
     * host is BaseUrlProvider.getHeUrl(); the default is http://store.example/api/), e.g.
     * <host>v1/{lang}/local-auth/he-auth?connection-type=3g.
     */
    @GET
    fun getHeCode(@Url url: String): Call<ApiResponse<HeAttribute>>

    /** <host>v1/{lang}/local-auth/get-msisdn?connection-type=3g */
    @GET
    fun getHeMsisdn(@Url url: String): Call<ApiResponse<HeAttribute>>

    @POST("v1/{lang}/local-auth/he-auth")
    fun submitHeCode(@Path("lang") lang: String, @Body body: JsonObject): Call<ApiResponse<Attribute>>

    /**
     * The OtpAttribute body is serialized under its SerializedName keys.
     */
    @POST("v1/{lang}/local-auth/verify-otp")
    fun verifyOtp(@Path("lang") lang: String, @Body body: OtpAttribute): Call<ApiResponse<Attribute>>

    /**
     * The attempted number goes in the X-Attempted-Msisdn header, apart from the JsonObject body.
     */
    @POST("v1/{lang}/local-auth/send-otp")
    fun sendOtp(@Path("lang") lang: String, @Header("X-Attempted-Msisdn") attemptedMsisdn: String, @Body body: JsonObject): Call<ApiResponse<OtpAttribute>>
}
