/*
 * Gives screens one entry point to the tune service's network calls and the local favourites
 * table. Most methods pass a request straight to the API service. The four getters that return
 * LiveData first emit a loading resource and then the converted response. Search comes either as a
 * paged flow or as a single call. Favourites are handled separately: one method switches a song
 * between added and removed and reports which happened.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import mm.cws.telenor.app.api.model.requestmodel.mytune.SearchReqModel
import mm.cws.telenor.app.mytune.data.SearchPagedDataSource
import mm.cws.telenor.app.mytune.search.SearchViewModel
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.api.apiservice.MyTuneApiService
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.requestmodel.mytune.BuyReqModel
import mm.cws.telenor.app.api.model.requestmodel.mytune.DeleteReqModel
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.data.model.MyTuneUpdateServiceStatus
import mm.cws.telenor.app.mytune.data.model.SaveCallerGroupRequest
import mm.cws.telenor.app.mytune.data.model.ServiceTypes
import mm.cws.telenor.app.mytune.data.model.UpdateCallerGroupRequest

class MyTuneRepository(
    private val apiService: MyTuneApiService,
    private val favoritesDao: MyFavoriteDao,
) {

    companion object {
        /**
         * Outcome of addSong: INSERTED or DELETED when the DAO changed at least one row, and
         * UNSUCCESSFUL when it reported zero rows.
         */
        enum class SaveResult { INSERTED, DELETED, UNSUCCESSFUL }
    }

    suspend fun getTopList() = apiService.getTopList()
    suspend fun getTuneForYouList() = apiService.getTuneForYouList()
    suspend fun saveCallerGroup(request: SaveCallerGroupRequest) =
        apiService.saveCallerGroup(request)

    suspend fun updateCallerGroup(request: UpdateCallerGroupRequest) =
        apiService.updateCallerGroup(request)

    // Any failure of the call yields null instead of an error resource
    suspend fun postSpecialCaller(request: SpecialCallerAddUpdateRequest) =
        try {
            apiService.postSpecialCaller(request).toResource()
        } catch (e: Exception) {
            null
        }

    suspend fun updateServiceStatus(status: MyTuneUpdateServiceStatus) =
        apiService.updateServiceStatus(status)

    suspend fun buySong(model: BuyReqModel) = apiService.buySong(model)
    suspend fun deleteSong(model: DeleteReqModel) = apiService.deleteSong(model)

    suspend fun getDashboard() = apiService.getDashboard()

    /** The search's matching songs, page by page (SearchPagedDataSource). */
    fun searchPaged(request: SearchReqModel) =
        Pager(PagingConfig(SearchViewModel.PAGE_SIZE)) { SearchPagedDataSource(apiService, request) }
            .flow.map { page -> page.map { it as MyTuneSong } }

    /**
     * A single unpaged call by artist or album, separate from the paged search above.
     */
    suspend fun search(query: String) = apiService.searchByArtistAlbum(query)

    /**
     * The liveData block runs once an observer becomes active, so observers always see the loading
     * state before the converted response.
     */
    fun getTransactions() = liveData {
        emit(Resource.loading())
        emit(apiService.getTransactions().toResource())
    }

    fun getSongCollection() = liveData {
        emit(Resource.loading())
        emit(apiService.getSongCollection().toResource())
    }

    fun getAccount() = liveData {
        emit(Resource.loading())
        emit(apiService.getAccountService().toResource())
    }

    fun getServiceStatus() = liveData {
        emit(Resource.loading())
        emit(apiService.getServiceStatus().toResource())
    }

    /**
     * The database work runs on the IO dispatcher. Unlike postSpecialCaller, exceptions from the
     * call are not caught here and reach the caller.
     */
    suspend fun saveDefaultConfig(
        oldTunes: List<MyTuneSong>,
        newTunes: List<MyTuneSong>,
        isCrbt: Boolean
    ) = withContext(Dispatchers.IO) {
        // Only the ids are sent. With isCrbt = false the request is tagged Rrbt.
        val reqModel = DefaultConfigSaveReq(
            previousToneIds = oldTunes.map { it.id },
            serviceType = if (isCrbt) ServiceTypes.Crbt else ServiceTypes.Rrbt,
            updatedToneIds = newTunes.map { it.id }
        )

        apiService.saveDefaultConfigRrbtCrbt(reqModel).toResource()
    }

    /**
     * Toggles the favourite state. If a song is already stored, it is removed, and one removed row
     * gives DELETED. If not, it is inserted, and a zero result gives UNSUCCESSFUL.
     */
    suspend fun addSong(song: MyTuneSong): SaveResult {
        return if (favoritesDao.isFavoriteSong(song.id)) {
            val removeFavorite = favoritesDao.removeFavorite(song.id)
            if (removeFavorite > 0) SaveResult.DELETED else SaveResult.UNSUCCESSFUL

        } else {
            // The current session's msisdn is written onto the song object passed in, before the
            // insert, so the caller's instance is changed as well.
            song.msisdn = AccountSessionManager.getMsisdn()
            val insertFavorite = favoritesDao.insertFavorite(song)
            if (insertFavorite > 0) SaveResult.INSERTED else SaveResult.UNSUCCESSFUL
        }

    }

    /**
     * The result comes straight from the DAO's observable query, so it updates whenever addSong
     * inserts or removes that id.
     */
    fun isFavorite(songId: String): LiveData<Boolean> {
        return favoritesDao.observeFavorite(songId)
    }
}
