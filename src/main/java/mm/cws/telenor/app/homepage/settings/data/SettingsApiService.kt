/*
 * Declares the Retrofit suspend endpoint that fetches settings-page data wrapped in ApiResponse,
 * returning the raw Response.
 */
package mm.cws.telenor.app.homepage.settings.data

import mm.cws.telenor.app.api.model.responsemodel.settings.SettingsData
import mm.cws.telenor.app.data.model.ApiResponse
import retrofit2.Response
import retrofit2.http.GET

interface SettingsApiService {

    @GET("v1/{lang}/settings-page")
    suspend fun getSettings(): Response<ApiResponse<SettingsData>>

}
