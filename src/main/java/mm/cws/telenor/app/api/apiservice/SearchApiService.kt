/*
 * One suspending Retrofit call for searchable features. Response, ApiResponse and SearchData are
 * each declared nullable, so callers null-check every level.
 */
package mm.cws.telenor.app.api.apiservice

import mm.cws.telenor.app.api.model.responsemodel.search.SearchData
import mm.cws.telenor.app.data.model.ApiResponse

import retrofit2.Response
import retrofit2.http.GET

interface SearchApiService {

    @GET("v1/{lang}/searchable-features")
    suspend fun getSearchFeatures(): Response<ApiResponse<SearchData?>?>?
}
