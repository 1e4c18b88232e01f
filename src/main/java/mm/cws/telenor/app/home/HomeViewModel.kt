/*
 * Loads the home balance through a LiveData that reruns each time forceRefresh is set. It serves
 * the stored balance while its refresh time is still ahead, and otherwise fetches from the
 * repository. On a failed or incomplete fetch, or an exception, it falls back to the session
 * manager's cached copy. processBalance writes every result into the session manager and posts app
 * settings to commonApiSettings. refresh caps automatic reloads with a counter that a manual
 * refresh resets.
 */
package mm.cws.telenor.app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import mm.cws.telenor.app.mvp.model.UserType
import mm.cws.telenor.app.mvp.model.balance.HomeBalance
import retrofit2.Response
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.BalanceRepository
import unnamed.BalanceState
import unnamed.HomeSessionManager
import unnamed.NewYearFortuneRepository
import java.util.Locale

class HomeViewModel(
    private val repository: BalanceRepository,
    private val homeApiService: HomeApiService,
    private val dataManager: HomeSessionManager,
    private val newYearFortuneRepository: NewYearFortuneRepository
) : AppApiViewModel() {
    private val commonApiSettingData = MutableLiveData<CommonApiSettings?>()
    val commonApiSettings: LiveData<CommonApiSettings?> = commonApiSettingData
    private val commonApiSettingsLiveData = MediatorLiveData<CommonApiSettings?>()
    val commonApiSettingsMerged: LiveData<CommonApiSettings?> = commonApiSettingsLiveData
    private val forceRefresh = MutableLiveData<Boolean?>()
    private var isLoading = false
    private var currentRefresh = 1
    private var balanceState = BalanceState()
    private val balanceStateLiveData = MutableLiveData(balanceState)
    val balanceStateUpdates: LiveData<BalanceState> = balanceStateLiveData
    /**
     * A default Channel is rendezvous, so send suspends until a collector receives it; with
     * receiveAsFlow, each value reaches only one collector.
     */
    var ornamentRefreshChannel = Channel<Boolean>()
    val ornamentRefreshFlow = ornamentRefreshChannel.receiveAsFlow()

    val homeBalance: LiveData<Resource<HomeBalance>> =
        forceRefresh.switchMap { manualRefresh: Boolean? ->
            liveData {
                setLoading(false)

                // Observers get a loading state before any stored or fetched result.
                emit(Resource.loading())
                try {
                    if (manualRefresh != true) {
                        // Serve the stored balance while its refresh time has not passed yet
                        val refreshTime = dataManager.balanceTime ?: 0L
                        // A null balanceTime counts as 0, which always forces a fetch; the stored
                        // copy is used only if both the balance and the profile are present.
                        if (refreshTime > AndroidUtils.currentTimeMillis() && dataManager.homeBalance != null && dataManager.homeProfile != null) {
                            emit(Resource.success(dataManager.homeBalance))
                            return@liveData
                        }
                    }
                    val homeBalanceResponse: Response<HomeBalance> =
                        repository.fetchHomeBalance()
                    if (homeBalanceResponse.isSuccessful) {
                        val body = homeBalanceResponse.body()
                        // A successful response whose main balance is missing falls through to the
                        // fallback path below.
                        if (body != null && body.data?.attribute?.mainBalance != null) {
                            applySettings(body.data?.app_settings) {}

                            val result = processBalance(
                                balance = body
                            )
                            emit(result)
                            return@liveData
                        }
                    }
                    val result = processBalance(
                        isFallback = true
                    )
                    emit(result)
                } catch (ex: Exception) {
                    AppLogger.logThrowable(ex)
                    val result = processBalance(
                        isFallback = true
                    )
                    emit(result)
                }
            }
        }

    /**
     * Starting from 1 with a cap of 3, non-manual calls trigger at 1, 2 and 3, and later ones are
     * ignored. A manual call resets the count to 0 and triggers itself, allowing three more
     * non-manual triggers. Because this assigns value, it must run on the main thread.
     */
    fun refresh(manualRefresh: Boolean) {
        if (manualRefresh) {
            resetRefreshCount()
        }
        if (currentRefresh <= MAX_REFRESH) {
            currentRefresh++
            forceRefresh.value = manualRefresh
        }
    }

    fun resetRefreshCount() {
        currentRefresh = 0
    }

    /**
     * On fallback, any passed balance is ignored and the cached one is used only if
     * checkAndUpdate(false) reports success. Only a fresh, non-null balance yields success; every
     * fallback returns Resource.error built with whatever balance was found.
     */
    private fun processBalance(balance: HomeBalance? = null, isFallback: Boolean = false): Resource<HomeBalance> {
        var homeBalance: HomeBalance? = balance

        if (isFallback) {
            val isFetchSuccess = dataManager.checkAndUpdate(false)
            homeBalance = if (isFetchSuccess) dataManager.cachedHomeBalance else null
        }
        if (homeBalance != null) {
            // Pushes the next refresh time interval milliseconds past now.
            dataManager.setRefreshTime(AndroidUtils.currentTimeMillis() + dataManager.interval)
            homeBalance.data?.app_settings?.let { appSettings ->
                commonApiSettingData.postValue(appSettings)
                if (!isFallback)
                    // Settings are persisted only when freshly fetched; fallback settings are only
                    // posted.
                    dataManager.setCommonApiSettings(appSettings)
            }
            val userType = homeBalance.data?.attribute?.payType
                ?.lowercase(Locale.ENGLISH)
                ?.let { UserType.of(it) }
            if (userType != null) {
                dataManager.setUserType(userType)
            }
            dataManager.homeBalance = homeBalance
            dataManager.setHomeBalanceOld(null)
            // postHomeBalance receives the balance only on fallback and null otherwise, while
            // saveHomeBalance stores only fresh data.
            dataManager.postHomeBalance(if (isFallback) homeBalance else null)
            if (!isFallback) {
                dataManager.saveHomeBalance(homeBalance)
            }
        }
        return if (homeBalance != null && !isFallback) {
            Resource.success(homeBalance)
        } else {
            Resource.error(null, homeBalance, null, null)
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    companion object {
        private const val MAX_REFRESH = 3
    }
}
