/*
 * Declares the Retrofit call that GETs the EPL cinema dashboard, suspending until the
 * ApiBaseResponse-wrapped EplDashboardResponseRaw arrives.
 */
package mm.cws.telenor.app.cinema.epl.data.network

import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.cinema.epl.data.network.response.EplDashboardResponseRaw
import retrofit2.http.GET

interface EplApiService
{
    @GET("v1/{lang}/telenor-cinemas/epl")
    suspend fun fetchEplApiCallData():ApiBaseResponse<EplDashboardResponseRaw>
}
