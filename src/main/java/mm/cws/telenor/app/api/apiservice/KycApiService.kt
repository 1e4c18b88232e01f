/*
 * Retrofit endpoints to read the KYC profile, read its edit configuration and submit it. They
 * return the parsed body directly instead of retrofit2.Response, so with Retrofit's suspend
 * support a non-2xx reply is thrown as an HttpException at the call site rather than returned as a
 * status to check.
 */
package mm.cws.telenor.app.api.apiservice

import mm.cws.telenor.app.api.model.requestmodel.kyc.KycProfileSubmitRequest
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileResponse
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.ResponseCommonSuccess

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface KycApiService {

    @GET("v1/{lang}/kyc-profile")
    suspend fun getKycProfile(): ApiResponse<KycProfileResponse>

    @GET("v1/{lang}/kyc-profile/edit-config")
    suspend fun getKycProfileEditConfig(): ApiResponse<KycProfileEditConfigResponse>

    @POST("v1/{lang}/kyc-profile")
    suspend fun submitKycProfile(@Body body: KycProfileSubmitRequest): ApiResponse<ResponseCommonSuccess?>?
}
