/*
 * Retrofit interface whose suspend calls return raw Response wrappers around ApiResponse, so
 * callers check HTTP status and body themselves.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import mm.cws.telenor.app.data.model.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NcApiService {

    @GET("v1/{lang}/network-complain/dashboard")
    suspend fun getDashboardResponse(): Response<ApiResponse<RemoteNcDashboard>>

    /**
     * All three POST calls share one endpoint; only the serialized body type, an OTP request or a
     * self or other submission, tells them apart.
     */
    @POST("v1/{lang}/network-complain")
    suspend fun submitComplaint(@Body body: NcSubmissionSelf): Response<ApiResponse<NcSubmissionResponse>>

    @POST("v1/{lang}/network-complain")
    suspend fun requestOtp(@Body body: NcOtpRequestBody): Response<ApiResponse<RemoteNcOtp>>

    @POST("v1/{lang}/network-complain")
    suspend fun submitComplaint(@Body body: NcSubmissionOther): Response<ApiResponse<NcSubmissionResponse>>

}
