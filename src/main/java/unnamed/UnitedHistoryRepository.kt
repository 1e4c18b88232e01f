/*
 * Keeps game history in step between a remote source and a local store and exposes it as flows.
 * observeHistory wraps the store's stream so each emission may first await refreshWinHistory, then
 * maps rows to HistoryData. historyFlow reads an in-memory StateFlow that is filled from
 * fetchHistoryPurchase while it is null or an account switch is seen. clearStaleHistory compares
 * server settings with stored values before calling the store with the preference key.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.HistoryData
import mm.cws.telenor.app.game.united.data.local.LocalUnitedWinHistory

class UnitedHistoryRepository(
    private val remoteSource: UnitedGameRepository,
    private val historyDao: RemoteDataSource,
    private val dataManager: HomeSessionManager,
    private val accountSwitchDetector: AccountSwitchDetector
) : AlertCleaner {

    /**
     * Null means the cache has not been loaded yet; only WinHistoryEmitter writes to it.
     */
    private val cacheState = MutableStateFlow<List<HistoryData>?>(null)
    val historyFlow: Flow<List<HistoryData>?> = WinHistoryFlow(cacheState)

    override fun clearAlert(): Boolean {
        return remoteSource.clearAlert()
    }

    suspend fun clearStaleHistory() = withContext(Dispatchers.IO) {
        // With no settings the block returns null and touches nothing.
        val settings = dataManager.commonApiSettings ?: return@withContext null

        // A null V2 value counts as -1, so the branch is skipped; with V2 = 5 and
        // unitedLastCacheID = 3 it stores 5 in storedCode and then calls fetchByName.
        if ((settings.gameHistoryCacheClearV2 ?: -1) > dataManager.unitedLastCacheID) {
            dataManager.storedCode = settings.gameHistoryCacheClearV2
            historyDao.fetchByName(dataManager.prefKey)
        } else if ((settings.gameHistoryCacheClear ?: 0) > 0) {
            historyDao.fetchByName(dataManager.prefKey)
        }
    }

    val clearEvents: SharedFlow<Alert?>
        get() = remoteSource.alertFlow

    val winEvents: SharedFlow<Boolean>
        get() = remoteSource.loadingFlow

    fun observeHistory(): Flow<List<HistoryData>> {
        val key = dataManager.prefKey
        // A null gameHistoryDataOrder falls back to 0.
        val offset = dataManager.commonApiSettings.gameHistoryDataOrder ?: 0

        return HistoryFlow(historyDao.observeStatus(key, offset))
    }

    suspend fun refreshWinHistory(): Boolean = withContext(Dispatchers.IO) {
        val dbRecord = historyDao.fetchByKey(dataManager.prefKey)

        // With no stored record, both arguments are 0.
        val remoteData = remoteSource.fetchHistoryWin(dbRecord?.lastId() ?: 0, dbRecord?.lastTime() ?: 0)

        // Called only when the response carries expireBefore; a null response skips it.
        remoteData?.expireBefore?.let {
            historyDao.fetchDetail(dataManager.prefKey, it)
        }

        val newEntries = remoteData?.instantWin
        if (!newEntries.isNullOrEmpty()) {
            historyDao.fetchItems(newEntries.map {
                it.toEntity(dataManager.prefKey)
            })
        }

        // Runs after every refresh, whether or not anything new arrived.
        dataManager.setNotificationsEnabled(false)

        // True when no new entries came back, including when the response itself was null.
        return@withContext newEntries.isNullOrEmpty()
    }

    inner class HistoryFlow(
        private val flow: Flow<List<LocalUnitedWinHistory>>
    ) : Flow<List<HistoryData>> {

        override suspend fun collect(collector: FlowCollector<List<HistoryData>>) {
            flow.collect(HistoryEmitter(collector))
        }

        inner class HistoryEmitter(private val collector: FlowCollector<List<HistoryData>>) :
            FlowCollector<List<LocalUnitedWinHistory>> {

            /**
             * The refresh is awaited inside emit, so the downstream collector sees nothing until
             * it finishes.
             */
            override suspend fun emit(value: List<LocalUnitedWinHistory>) {
                // Refresh from remote when nothing is stored locally or the device is linked
                if (value.isEmpty() || dataManager.isDeviceLinked) {
                    refreshWinHistory()
                }

                // The list forwarded is the one just received; rows written by the refresh reach
                // collectors only through a later emission of the wrapped flow.
                collector.emit(value.map { rawData -> rawData.toHistoryItem() })
            }
        }

    }

    inner class WinHistoryFlow(
        val flow: Flow<List<HistoryData>?>
    ) : Flow<List<HistoryData>?> {

        override suspend fun collect(collector: FlowCollector<List<HistoryData>?>) {
            flow.collect(WinHistoryEmitter(collector))
        }

        private inner class WinHistoryEmitter(private val collector: FlowCollector<List<HistoryData>?>) :
            FlowCollector<List<HistoryData>?> {

            /**
             * On the first value, null, a non-null fetch result is pushed into cacheState; this
             * emit still forwards null, and the StateFlow then delivers the loaded list as a
             * second value.
             */
            override suspend fun emit(value: List<HistoryData>?) {
                // Reload the cache when it is still empty or the account has changed
                if (value == null || accountSwitchDetector.hasSwitched()) {
                    val list = remoteSource.fetchHistoryPurchase()
                    if (list != null) cacheState.emit(list.map { it.toWinItem() })
                }

                collector.emit(value)
            }
        }
    }
}
