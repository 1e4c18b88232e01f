/*
 * Declares a Retrofit call that posts an OTP request body to a language-specific resend path,
 * sending the given Authorization header and inserting lang unencoded.
 */
package mm.cws.telenor.app.data

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.OTPRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CommonApi {

    @POST("v1/{lang}/resend-otp")
    fun resendOTP(
        @Path("lang", encoded = true) lang: String?,
        @Header("Authorization") token: String?,
        @Body body: OTPRequestBody
    ): Call<ApiResponse<Any?>?>
}
