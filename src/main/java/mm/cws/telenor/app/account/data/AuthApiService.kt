/*
 * Suspending Retrofit call that fetches app settings, wrapped in ApiResponse with a nullable
 * attributes payload.
 */
package mm.cws.telenor.app.account.data

import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.SettingsDataAttributes

import retrofit2.Response
import retrofit2.http.GET

interface AuthApiService {

    @GET("v1/{lang}/settings")
    suspend fun getSettings(): Response<ApiResponse<SettingsDataAttributes?>>
}
