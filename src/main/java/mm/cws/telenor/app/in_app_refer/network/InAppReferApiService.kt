/*
 * Retrofit calls for referral: a GET loads the referral page data, and a POST shares a code with
 * phone numbers. Both replies are wrapped in ApiResponse.
 */
package mm.cws.telenor.app.in_app_refer.network

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Message
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface InAppReferApiService {

    @GET("v1/{lang}/referral")
    fun getReferral(): Call<ApiResponse<ShareAtomAppPageDataResponse>>

    /**
     * The Checksum header value comes from the caller; this interface only forwards it.
     */
    @POST("v1/{lang}/referral/share")
    fun setReferral(
        @Header("Checksum") checksum: String,
        @Body request: SendReferralRequest
    ): Call<ApiResponse<Message>>
}
