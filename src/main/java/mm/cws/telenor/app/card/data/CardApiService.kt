/*
 * Describes the card endpoints for Retrofit, and each reply wraps its payload type in ApiResponse.
 * The Call methods take the language path segment and the Authorization header from the caller and
 * leave running the request to the caller. The suspend methods return a Response directly inside a
 * coroutine.
 */
package mm.cws.telenor.app.card.data

import mm.cws.telenor.app.api.model.responsemodel.MultiGameAttribute
import mm.cws.telenor.app.card.data.model.AiaAttribute
import mm.cws.telenor.app.card.data.model.CardAttribute
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.fnf.FnfAttribute
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CardApiService {

    /**
     * A null isFirstTime leaves the query parameter out of the URL, while the default sends
     * isFirstTime=0.
     */
    @GET("v1/{lang}/dashboard")
    fun getDashboardCards(
        @Path(value = "lang", encoded = true) lang : String?,
        @Header("Authorization") auth:String?,
        @Query("isFirstTime") isFirstTime : Int? = 0,
    ) :  Call<ApiResponse<CardAttribute>>

    /**
     * getMultiGameCard uses the same cards path, so the two calls differ only in the page query
     * value.
     */
    @GET("v1/{lang}/cards")
    fun  getLifestyle(
        @Path(value = "lang", encoded = true) lang : String? ,
        @Header("Authorization") auth:String?,
        @Query("page") page:String = "lifestyle"
    ) :  Call<ApiResponse<MultiGameAttribute>>

    @GET("v1/{lang}/cards")
    suspend fun getMultiGameCard(
        @Query("page") page : String  = "multiple_game",
    ) : Response<ApiResponse<MultiGameAttribute>>

    @GET("v1/{lang}/fnf/account")
    suspend fun callFnfAccountInfo(): Response<ApiResponse<FnfAttribute>>


    @GET("v1/{lang}/aia")
    fun getAiaCard (
        @Path(value = "lang", encoded = true) lang : String? ,
        @Header("Authorization") auth:String?,
    ) : Call<ApiResponse<AiaAttribute>>


}
