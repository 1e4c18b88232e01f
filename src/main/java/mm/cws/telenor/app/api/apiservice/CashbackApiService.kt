/*
 * Single suspending Retrofit call for cashback-special data; the Response wrapper lets the caller
 * check the HTTP status before reading the ApiResponse body.
 */
package mm.cws.telenor.app.api.apiservice

import mm.cws.telenor.app.api.model.responsemodel.cashbackSpecial.CashbackSpecialData
import mm.cws.telenor.app.data.model.ApiResponse

import retrofit2.Response
import retrofit2.http.GET

interface CashbackApiService {

    @GET("v1/{lang}/cashback-special")
    suspend fun getCashbackSpecialData(): Response<ApiResponse<CashbackSpecialData>>
}
