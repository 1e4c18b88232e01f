/*
 * Wraps KycApiService so that callers get only the inner payload. Each suspend method calls one
 * endpoint and returns data.attribute, or null when data is absent. Nothing is caught, so
 * exceptions from the service pass to the caller.
 */
package unnamed

import mm.cws.telenor.app.api.apiservice.KycApiService
import mm.cws.telenor.app.api.model.requestmodel.kyc.KycProfileSubmitRequest
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileResponse
import mm.cws.telenor.app.data.model.ResponseCommonSuccess

class KycProfileRepository(
    private val kycApiService: KycApiService,
) {
    suspend fun fetchKycProfileEditConfig(): KycProfileEditConfigResponse? {
        val response = kycApiService.getKycProfileEditConfig()
        return response.data?.attribute
    }

    suspend fun fetchKycProfile(): KycProfileResponse? {
        val response = kycApiService.getKycProfile()
        return response.data?.attribute
    }

    suspend fun submitKycProfile(request: KycProfileSubmitRequest): ResponseCommonSuccess? {
        val response = kycApiService.submitKycProfile(request)
        // Here the response itself is also null-checked, so a null response gives null as well.
        return response?.data?.attribute
    }

}
