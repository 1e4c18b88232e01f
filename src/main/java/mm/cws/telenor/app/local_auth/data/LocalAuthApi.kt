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
import com.google.gson.JsonObject

interface LocalAuthApi {
    @GET("http://store.example/api/v1/{lang}/local-auth/he-auth?connection-type=3g")
    fun getHeCode(@Path("lang") lang: String): Call<ApiResponse<HeAttribute>>

    @GET("http://store.example/api/v1/{lang}/local-auth/get-msisdn?connection-type=3g")
    fun getHeMsisdn(@Path("lang") lang: String): Call<ApiResponse<HeAttribute>>

    @POST("v1/{lang}/local-auth/he-auth")
    fun submitHeCode(@Path("lang") lang: String, @Body body: JsonObject): Call<ApiResponse<Attribute>>

    @POST("v1/{lang}/local-auth/verify-otp")
    fun verifyOtp(@Path("lang") lang: String, @Body body: OtpAttribute): Call<ApiResponse<Attribute>>

    @POST("v1/{lang}/local-auth/send-otp")
    fun sendOtp(@Path("lang") lang: String, @Header("X-Attempted-Msisdn") attemptedMsisdn: String, @Body body: JsonObject): Call<ApiResponse<OtpAttribute>>
}
