/*
 * Shows a player's reward history for the game keyed "TohTohTopia", read from a local store and
 * refreshed from TopiaApiService. The key from HomeSessionManager.prefKey drives historyLiveData
 * through switchMap, where networkBoundResource serves stored rows and fetches the first page.
 * Later pages go through HistoryLoader, which observes one page request at a time and publishes
 * LoadEvent values on pagingState. Each fetched page calls setDataSaverEnabled with whether
 * instantWin is non-empty, and reloadHistory asks for another page only while isStoredEnabled is
 * true.
 */
package mm.cws.telenor.app.game.topia.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.apiservice.TopiaApiService
import mm.cws.telenor.app.api.model.ApiEmptyResponse
import mm.cws.telenor.app.api.model.ApiErrorResponse
import mm.cws.telenor.app.api.model.ApiSuccessResponse
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.responsemodel.RewardHistoryAttribute
import mm.cws.telenor.app.data.model.ApiResponse
import unnamed.HomeSessionManager
import androidx.lifecycle.MutableLiveData
import unnamed.RewardHistoryStore
import unnamed.AbsentLiveData
import unnamed.networkBoundResource
import androidx.lifecycle.switchMap

internal class TopiaHistoryViewModel(
    private val topiaApiService: TopiaApiService,
    private val historyDao: RewardHistoryStore,
    private val dataManager: HomeSessionManager,
) : AppApiViewModel() {
    private val msisdnLiveData = MutableLiveData<String>()

    private val historyLoader = HistoryLoader(::loadHistoryNextPage)

    val pagingState: LiveData<LoadEvent> get() = historyLoader.state

    /**
     * This runs after the properties declared above it, so historyLoader and msisdnLiveData
     * already exist; it seeds the key so historyLiveData has a value once observed.
     */
    init {
        onMsisdnChanged()
    }

    val historyLiveData =
        msisdnLiveData.switchMap { if (it == null) AbsentLiveData.create() else loadHistory(it, dataManager.isStoredEnabled) }

    fun onMsisdnChanged() {
        val msisdn = dataManager.prefKey
        // An unchanged key keeps the current source and any page load in flight; a new key first
        // drops the old page request so its result cannot land on the new key.
        if (msisdn == msisdnLiveData.value) return
        historyLoader.reset()
        msisdnLiveData.value = msisdn
    }

    /**
     * Example: gameHistoryCacheClearV2 = 3 with storedLevel = 2 takes the first branch and records
     * 3; on the next call 3 > 3 fails, so only a positive gameHistoryCacheClear reaches the store
     * again. Missing values count as -1 and 0.
     */
    fun clearCacheIfNeeded() = viewModelScope.launch {
        dataManager.commonApiSettings?.run {
            val v2Cache = gameHistoryCacheClearV2 ?: -1
            if (v2Cache > (dataManager.storedLevel ?: -1)) {
                dataManager.storedLevel = gameHistoryCacheClearV2
                historyDao.fetchInstantWins(dataManager.prefKey, "TohTohTopia")
                dataManager.setDataSaverEnabled(true)
            } else if ((gameHistoryCacheClear ?: 0) > 0) {
                historyDao.fetchInstantWins(dataManager.prefKey, "TohTohTopia")
                dataManager.setDataSaverEnabled(true)
            }
            Unit
        }
    }

    // Requests the next page only while more history is reported as available.
    fun reloadHistory() {
        val key = msisdnLiveData.value
        if (!key.isNullOrBlank() && dataManager.isStoredEnabled) {
            historyLoader.load(key)
        }
    }

    /**
     * Removes the forever observer attached in HistoryLoader.load, which no lifecycle would
     * detach.
     */
    override fun onCleared() {
        historyLoader.reset()
        super.onCleared()
    }

    private fun loadHistory(msisdn: String, forceLoad: Boolean) =
        networkBoundResource(
            saveCallResult = { item: ApiResponse<RewardHistoryAttribute> ->
                item.data?.let { data ->
                    dataManager.commonApiSettings = data.appSettings
                    val instantWinTime = (data.attribute as RewardHistoryAttribute?)?.instantWin
                    dataManager.setDataSaverEnabled(!instantWinTime.isNullOrEmpty())
                    historyDao.saveRewardData(msisdn, "TohTohTopia", data)
                }
            },
            shouldFetch = { data -> forceLoad || data.isNullOrEmpty() },
            loadFromDb = {
                historyDao.observeRewards(msisdn, "TohTohTopia", dataManager.commonApiSettings?.gameHistoryDataOrder ?: 0)
            },
            fetch = {
                val resource = historyDao.deleteHistory(msisdn, "TohTohTopia")
                topiaApiService.getInstantHistory(resource?.firstId, resource?.lastId)
            }
        )

    private fun loadHistoryNextPage(msisdn: String) = liveData<Resource<Boolean>?> {
        val code = "TohTohTopia"
        val resource = historyDao.getHistory(msisdn, code)
        // A null emission makes HistoryLoader reset instead of reporting a result.
        if (resource == null) {
            emit(null)
            return@liveData
        }
        val markers = historyDao.deleteHistory(msisdn, code)
        val response = topiaApiService.getInstantHistory(markers?.firstId, markers?.lastId)
        val result = when (response) {
            is ApiSuccessResponse -> {
                val rewards = response.body.data
                historyDao.saveRewardData(msisdn, code, rewards)
                val instantWinTime = (rewards?.attribute as RewardHistoryAttribute?)?.instantWin
                // An empty instantWin marks the last page, so success carries false; an empty
                // response reports false as well.
                val isAllLoaded = instantWinTime.isNullOrEmpty()
                dataManager.setDataSaverEnabled(!isAllLoaded)
                Resource.success(!isAllLoaded)
            }
            is ApiEmptyResponse -> Resource.success(false)
            is ApiErrorResponse -> Resource.error(response.errorMessage, true)
        }
        emit(result)
    }

    /**
     * While a key is remembered, load for that same key does nothing, so one request runs per key.
     */
    class HistoryLoader(private val nextBlock: (msisdn: String) -> LiveData<Resource<Boolean>?>) :
        Observer<Resource<Boolean>?> {
        private var source: LiveData<Resource<Boolean>?>? = null
        private var msisdn: String? = null
        private var done = false
        private val stateLiveData = MutableLiveData<LoadEvent>()

        val state get() = stateLiveData

        init {
            reset()
        }

        private fun detachSource() {
            source?.removeObserver(this)
            source = null
            // Forgetting the key only when done is set lets load retry the same key; otherwise
            // later load calls for it are ignored.
            if (done) msisdn = null
        }

        fun handleResource(result: Resource<Boolean>?) {
            if (result == null) {
                reset()
                return
            }
            when (result.status) {
                Status.SUCCESS -> {
                    // Example: data true (more pages) sets done and frees the key for the next
                    // load; data false or null keeps the key, ending paging for it. A loading
                    // status falls to else and changes nothing.
                    done = result.data == true
                    detachSource()
                    stateLiveData.value = LoadEvent(false, null)
                }
                Status.ERROR -> {
                    // Errors also free the key so the same page can be requested again.
                    done = true
                    detachSource()
                    stateLiveData.value = LoadEvent(false, result.msg)
                }
                else -> {}
            }
        }

        fun load(msisdn: String) {
            if (this.msisdn == msisdn) return
            detachSource()
            this.msisdn = msisdn
            val liveData = nextBlock(msisdn)
            source = liveData
            // Loading is published before observing, so a result emitted on attach is not
            // overwritten by this state.
            stateLiveData.value = LoadEvent(true, null)
            liveData.observeForever(this)
        }

        fun reset() {
            // Detaching runs before done is set, so the key is cleared here only if the last
            // result had already set done.
            detachSource()
            done = true
            stateLiveData.value = LoadEvent(false, null)
        }

        override fun onChanged(value: Resource<Boolean>?) {
            handleResource(value)
        }
    }

    class LoadEvent(
        private val loading: Boolean,
        private val message: String?
    ) {
        /**
         * Each LoadEvent is one-shot, so an event re-delivered to a new observer does not repeat
         * its message.
         */
        private var consumed = false

        // Hands out the message only once.
        fun consumeMessage(): String? = if (consumed) {
            null
        } else {
            consumed = true
            message
        }

        fun isLoading() = loading
    }

    companion object
}
