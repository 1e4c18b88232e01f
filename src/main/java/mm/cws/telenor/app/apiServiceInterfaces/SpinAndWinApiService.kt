/*
 * Declares the coroutine Retrofit calls for spin-and-win: a dashboard fetch, a winning-history
 * fetch and a draw request, each returning a Response around ApiResponse so callers check success
 * before reading the body.
 */
package mm.cws.telenor.app.apiServiceInterfaces

import mm.cws.telenor.app.data.model.ApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.SpinAndWinDashboardModel
import unnamed.SpinAndWinDrawModel
import unnamed.SpinAndWinHistoryModel

interface SpinAndWinApiService {
    @GET("v1/{lang}/spin-and-win/dashboard")
    suspend fun fetchSpinAndWinDashboard(@Path(value = "lang", encoded = true) language: String): Response<ApiResponse<SpinAndWinDashboardModel>>

    /**
     * firstID and lastID are non-null Ints, so both are always sent in the query string.
     */
    @GET("v1/{lang}/spin-and-win/winning-history")
    suspend fun fetchSpinAndWinHistory(
        @Query("firstID") firstId: Int,
        @Query("lastID") lastId: Int
    ): Response<ApiResponse<SpinAndWinHistoryModel>>

    @GET("v1/{lang}/spin-and-win/draw")
    suspend fun fetchSpinAndWinDraw(
        @Path(value = "lang", encoded = true) language: String
    ): Response<ApiResponse<SpinAndWinDrawModel>>
}
