package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mm.cws.telenor.app.api.apiservice.BikeRushApiService
import mm.cws.telenor.app.api.model.ApiEmptyResponse
import mm.cws.telenor.app.api.model.ApiErrorResponse
import mm.cws.telenor.app.api.model.ApiSuccessResponse
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory
import mm.cws.telenor.app.api.model.responsemodel.RewardHistoryAttribute
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushCouponData
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushPurchaseLifeData
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushSeasonalWinnerDataItem
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Stateful
import mm.cws.telenor.app.data.model.Success
import retrofit2.Call
import transfer.TransferCoinRequest
import transfer.TransferCoinResponse

/**
 * The Bike Rush game's data: its coupon (lives, coins, levels), life purchases, coin transfers, the
 * seasons' winners and the instant-win history, kept in the app's database under the game's name (as Topia's).
 */
class BikeRushRepository(
    private val apiService: BikeRushApiService,
    private val historyDao: RewardHistoryStore,
    private val dataManager: HomeSessionManager,
) {
    fun getCouponData(): Call<ApiResponse<BikeRushCouponData>> = apiService.getCouponBalance()

    /** The server sells the lives its coupon offers (purchaseLife.lifeCount); the call names no amount. */
    fun purchaseLife(amount: Int): Call<ApiResponse<BikeRushPurchaseLifeData>> = apiService.bikeRushPurchaseLife()

    fun getSeasonalHistory(): Call<ApiResponse<List<BikeRushSeasonalWinnerDataItem>>> = apiService.getCouponSeasonalHistory()

    fun transferCoin(request: TransferCoinRequest): LiveData<Stateful<TransferCoinResponse>> = liveData {
        val response = apiService.transferCoin(request)
        val attribute = response.body()?.data?.attribute
        emit(if (response.isSuccessful && attribute != null) Success(attribute, response.code())
        else Failed(response.errorBody()?.string() ?: response.message(), response.code()))
    }

    suspend fun deleteHistoryData() = historyDao.fetchInstantWins(dataManager.prefKey, GAME)

    /** The stored wins of [msisdn], fetched from the server first when [forceLoad] or nothing is stored. */
    fun getHistory(msisdn: String, forceLoad: Boolean): LiveData<Resource<List<InstantWinHistory>>> =
        networkBoundResource(
            saveCallResult = { item: ApiResponse<RewardHistoryAttribute> ->
                item.data?.let { historyDao.saveRewardData(msisdn, GAME, it) }
            },
            shouldFetch = { data -> forceLoad || data.isNullOrEmpty() },
            loadFromDb = {
                historyDao.observeRewards(msisdn, GAME, dataManager.commonApiSettings?.gameHistoryDataOrder ?: 0)
            },
            fetch = {
                val markers = historyDao.deleteHistory(msisdn, GAME)
                apiService.getInstantHistory(markers?.firstId, markers?.lastId)
            }
        )

    /** The next page of [msisdn]'s history: success true while the server has more. */
    fun clearHistory(msisdn: String): LiveData<Resource<Boolean>> = liveData {
        val markers = historyDao.deleteHistory(msisdn, GAME)
        val result = when (val response = apiService.getInstantHistory(markers?.firstId, markers?.lastId)) {
            is ApiSuccessResponse -> {
                historyDao.saveRewardData(msisdn, GAME, response.body.data)
                Resource.success((response.body.data?.attribute as RewardHistoryAttribute?)?.instantWin.isNullOrEmpty().not())
            }
            is ApiEmptyResponse -> Resource.success(false)
            is ApiErrorResponse -> Resource.error(response.errorMessage, false)
        }
        emit(result)
    }

    private companion object {
        const val GAME = "BikeRush"
    }
}
