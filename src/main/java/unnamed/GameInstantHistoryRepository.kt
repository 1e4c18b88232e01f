/*
 * Passes coupon, reward and life purchase calls straight to the API service, and keeps instant-win
 * history in RewardHistoryStore, always under one fixed game key. A history fetch reads id bounds
 * from the store and sends them with the API request. It then saves the returned data back and
 * sets the session's auto-login flag from whether any instant wins came back.
 * observeInstantHistory also stores the response's app settings in the session, and its database
 * query reads the sort order from those settings.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mm.cws.telenor.app.api.apiservice.GoldenFarmApiService
import mm.cws.telenor.app.api.model.ApiEmptyResponse
import mm.cws.telenor.app.api.model.ApiErrorResponse
import mm.cws.telenor.app.api.model.ApiSuccessResponse
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory
import mm.cws.telenor.app.api.model.responsemodel.RewardHistoryAttribute

class GameInstantHistoryRepository constructor(
    private val apiService: GoldenFarmApiService,
    private val gameInstantHistoryDao: RewardHistoryStore,
    private val dataManager: HomeSessionManager
) {
    suspend fun fetchCouponBalance() = apiService.getCouponBalance()

    @Throws(Exception::class)
    suspend fun fetchAllRewards() = apiService.getAllRewards()

    suspend fun purchaseLife() = apiService.purchaseLife()

    suspend fun clearStaleCache() {
        dataManager.commonApiSettings?.run {
            // A null V2 value counts as -1. Example: V2 = 3 with stored tier 2 stores 3 and
            // clears; a later call with V2 still 3 fails this test and falls back to the older
            // flag, which clears only when above 0.
            if ((goldenFarmCacheClearV2 ?: -1) > dataManager.storedTier) {
                dataManager.setStoredTier(goldenFarmCacheClearV2)
                gameInstantHistoryDao.fetchInstantWins(dataManager.prefKey, "GoldenFarm")
                dataManager.setAutoLogin(true)
            } else if ((goldenFarmCacheClear ?: 0) > 0) {
                gameInstantHistoryDao.fetchInstantWins(dataManager.prefKey, "GoldenFarm")
                dataManager.setAutoLogin(true)
            }
        }
    }

    fun observeInstantHistoryResource(msisdn: String): LiveData<Resource<Boolean>?> = liveData {
        val cachedHistory = gameInstantHistoryDao.getHistory(msisdn, "GoldenFarm")
        // No cached history means no request: the LiveData emits null once and finishes.
        if (cachedHistory == null) {
            emit(null)
            return@liveData
        }
        val instantWinHistoryTuple = gameInstantHistoryDao.deleteHistory(msisdn, "GoldenFarm")
        when (val response = apiService.getInstantHistory(
            instantWinHistoryTuple?.firstId,
            instantWinHistoryTuple?.lastId
        )) {
            is ApiSuccessResponse -> {
                val data = response.body.data
                gameInstantHistoryDao.saveRewardData(msisdn, "GoldenFarm", data)

                // The attribute must be null or a RewardHistoryAttribute, or this cast throws; a
                // null attribute or an empty instantWin list gives false.
                val attribute = data?.attribute as RewardHistoryAttribute?
                val hasWins = attribute?.instantWin.isNullOrEmpty().not()

                dataManager.setAutoLogin(hasWins)
                emit(Resource.success(hasWins))
            }
            is ApiEmptyResponse -> emit(Resource.success(false))
            is ApiErrorResponse -> emit(Resource.error(response.errorMessage, true))
        }
    }

    fun observeInstantHistory(msisdn: String, overrideCacheResult: Boolean): LiveData<List<InstantWinHistory>?> =
        NetworkBoundResource.load(
            saveResult = {
                it.data?.let { data ->
                    dataManager.commonApiSettings = data.appSettings
                    val attribute = data.attribute as RewardHistoryAttribute?
                    dataManager.setAutoLogin(attribute?.instantWin.isNullOrEmpty().not())

                    gameInstantHistoryDao.saveRewardData(msisdn, "GoldenFarm", data)
                }
            },
            shouldFetch = { cacheResult ->
                overrideCacheResult || cacheResult.isNullOrEmpty()
            },
            loadFromDatabase = {
                val order = dataManager.commonApiSettings?.goldenFarmDataOrder ?: 0
                gameInstantHistoryDao.observeRewards(msisdn, "GoldenFarm", order)
            },
            fetchMethod = {
                val history = gameInstantHistoryDao.deleteHistory(msisdn, "GoldenFarm")
                apiService.getInstantHistory(history?.firstId, history?.lastId)
            }
        )

    companion object
}
