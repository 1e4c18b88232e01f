/*
 * Declares the Retrofit endpoint that fetches the telemedicine dashboard as a suspend call, with
 * the payload wrapped in two response envelopes.
 */
package mm.cws.telenor.app.telemedicine.data

import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.telemedicine.data.model.TelemedicineDashboardResponse

import retrofit2.http.GET

interface TelemedicineApi {

    @GET("v1/{lang}/telemedicine")
    suspend fun getTelemedicineDashboardData(
    ): ApiBaseResponse<ApiResponse<TelemedicineDashboardResponse>>

}
