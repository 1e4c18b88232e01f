/*
 * Retrofit endpoints for mytunes: dashboard and song lists, search, buying and deleting songs,
 * caller groups, special callers, transactions, account services, service status and default
 * configuration. Every method suspends and returns ApiBaseResponse around ApiResponse. Each write
 * call decodes its reply into the shared Message model. Request models are typed, so the converter
 * on the Retrofit instance serializes them.
 */
package mm.cws.telenor.app.api.apiservice

import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.requestmodel.mytune.BuyReqModel
import mm.cws.telenor.app.api.model.requestmodel.mytune.DeleteReqModel
import mm.cws.telenor.app.api.model.responsemodel.mytune.DashboardAttribute
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.api.model.responsemodel.mytune.SearchArtistAlbumAttribute
import mm.cws.telenor.app.api.model.responsemodel.mytune.TopListAttribute
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.mytune.data.model.MyTuneAccountService
import mm.cws.telenor.app.mytune.data.model.MyTuneSearch
import mm.cws.telenor.app.mytune.data.model.MyTuneServiceStatus
import mm.cws.telenor.app.mytune.data.model.MyTuneTransactions
import mm.cws.telenor.app.mytune.data.model.MyTuneUpdateServiceStatus
import mm.cws.telenor.app.mytune.data.model.SaveCallerGroupRequest
import mm.cws.telenor.app.mytune.data.model.UpdateCallerGroupRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import unnamed.DefaultConfigSaveReq
import unnamed.SpecialCallerAddUpdateRequest

interface MyTuneApiService {

    @GET("v1/{lang}/mytunes/dashboard")
    suspend fun getDashboard(): ApiBaseResponse<ApiResponse<DashboardAttribute>>

    @GET("v1/{lang}/mytunes/top-list")
    suspend fun getTopList(): ApiBaseResponse<ApiResponse<TopListAttribute>>

    @GET("v1/{lang}/mytunes/tunes-for-you")
    suspend fun getTuneForYouList(): ApiBaseResponse<ApiResponse<List<MyTuneSong>>>

    /**
     * Each map entry becomes one query parameter in the map's iteration order, so mapOf("search"
     * to "abc", "page" to "2") yields ?search=abc&page=2, with keys and values URL-encoded by
     * Retrofit.
     */
    @GET("v1/{lang}/mytunes/search")
    suspend fun search(@QueryMap options: Map<String, String>): ApiBaseResponse<ApiResponse<MyTuneSearch>>

    /**
     * The search text is sent as a single URL-encoded search query parameter.
     */
    @GET("v1/{lang}/mytunes/category-wise-search")
    suspend fun searchByArtistAlbum(
        @Query("search") search: String,
    ): ApiBaseResponse<ApiResponse<SearchArtistAlbumAttribute>>

    @POST("v1/{lang}/mytunes/special-caller")
    suspend fun postSpecialCaller(
        @Body body: SpecialCallerAddUpdateRequest,
    ): ApiBaseResponse<ApiResponse<Message>>

    @POST("v1/{lang}/mytunes/buy")
    suspend fun buySong(
        @Body body: BuyReqModel,
    ): ApiBaseResponse<ApiResponse<Message>>

    @POST("v1/{lang}/mytunes/delete")
    suspend fun deleteSong(
        @Body body: DeleteReqModel,
    ): ApiBaseResponse<ApiResponse<Message>>

    /**
     * saveCallerGroup and updateCallerGroup target the same path. Only the HTTP method, POST here
     * and PATCH below, and the request model set them apart.
     */
    @POST("v1/{lang}/mytunes/caller-group")
    suspend fun saveCallerGroup(
        @Body body: SaveCallerGroupRequest
    ): ApiBaseResponse<ApiResponse<Message>>

    @PATCH("v1/{lang}/mytunes/caller-group")
    suspend fun updateCallerGroup(
        @Body body: UpdateCallerGroupRequest
    ): ApiBaseResponse<ApiResponse<Message>>

    @GET("v1/{lang}/mytunes/transactions")
    suspend fun getTransactions(): ApiBaseResponse<ApiResponse<MyTuneTransactions>>

    /**
     * This is the only v2 route in this interface; all the others use v1.
     */
    @GET("v2/{lang}/mytunes/account-services")
    suspend fun getAccountService(): ApiBaseResponse<ApiResponse<MyTuneAccountService>>

    @GET("v1/{lang}/mytunes/song-collection")
    suspend fun getSongCollection(): ApiBaseResponse<ApiResponse<List<MyTuneSong>>>

    @GET("v1/{lang}/mytunes/service-status")
    suspend fun getServiceStatus(): ApiBaseResponse<ApiResponse<MyTuneServiceStatus>>

    /**
     * Reads go to service-status with GET, while writes go to service-status/update with POST.
     */
    @POST("v1/{lang}/mytunes/service-status/update")
    suspend fun updateServiceStatus(
        @Body body: MyTuneUpdateServiceStatus
    ): ApiBaseResponse<ApiResponse<Message>>

    @POST("v1/{lang}/mytunes/crbt-rrbt-service")
    suspend fun saveDefaultConfigRrbtCrbt(
        @Body body: DefaultConfigSaveReq
    ): ApiBaseResponse<ApiResponse<Message>>

}
