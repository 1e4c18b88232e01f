/*
 * Holds the dashboard screen state and exposes profile, notification count, loading and
 * rate-cutter data to the UI as flows. The profile is cached in the session manager and fetched
 * again only when balanceTime has passed or a refresh is forced. shouldRefresh throttles
 * pull-to-refresh by time. The rate-cutter list goes through a UserActionConsumer whose state also
 * serves as the dialog state, so dismissDialog resets it and lets loadDashboard fetch again.
 */
package mm.cws.telenor.app.homepage.dashboard

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.mvp.model.UserType
import mm.cws.telenor.app.mvp.model.balance.PacksPieList
import unnamed.ConsumerState
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.CacheRegistry
import unnamed.DashboardRepository
import unnamed.FragmentRouter
import unnamed.HomeSessionManager
import unnamed.NotificationRepository
import unnamed.AccountSessionManager
import unnamed.UserActionConsumer
import unnamed.consumeActionSuspend
import unnamed.getSuccessValue

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val repository: DashboardRepository,
    private val notificationRepository: NotificationRepository,
    private val dataManager: HomeSessionManager,
    private val getDashboardUseCase: FragmentRouter,
) : AppApiViewModel() {

    companion object

    /**
     * The upstream runs only while the flow is collected, and stays alive for 5 seconds after the
     * last collector leaves, so a short gap between collectors does not restart it. The value
     * reads 0 until the first count arrives.
     */
    private val notificationCountState = notificationRepository.observeNotificationsOnIo().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = 0
    )
    private val userState = repository.userState
    private val dashboardFlow = getDashboardUseCase.dashboardFlow
    private val dashboardStateFlow = getDashboardUseCase.dashboardStateFlow
    /**
     * Starts as true, so the UI shows loading before fetchDashboard or finishLoading runs.
     */
    private val loadingState = MutableStateFlow(true)
    private val loadingFlow = loadingState.asStateFlow()

    fun getDashboardFlow() = dashboardFlow

    suspend fun fetchDashboard(forceRefresh: Boolean = false) {
        getDashboardUseCase.refresh(forceRefresh)

        // After a refresh, loading stays true unless the session is simulated; finishLoading is
        // what turns it off in that case.
        loadingState.value = !dataManager.isSimulated
    }

    fun getUserState() = userState

    suspend fun fetchNotifications(forceRefresh: Boolean) {
        runCatching {
            repository.fetchNotifications(forceRefresh)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            AppLogger.logThrowable(error)
        }
    }

    fun dismissDialog() {
        getDashboardUseCase.clear()
        dialogState.state.value = ConsumerState.Idle // Reset dialog state
    }

    fun finishLoading() {
        dataManager.clearSession()
        loadingState.value = false
    }

    fun getDialogState() = dialogState

    fun getLoadingState() = loadingFlow

    fun loadDashboard(): Job {
        return viewModelScope.launch {
            // Skips the fetch while a successful result is held, so repeated calls reuse the list
            // until dismissDialog resets the state.
            if (dialogState.state.value.getSuccessValue() != null) return@launch

            consumeActionSuspend(dialogState) {
                val response = repository.getRateCutter()
                val list = mutableListOf<PacksPieList>()
                // A failed response yields an empty list rather than an error. Attribute items
                // come before vas items, so 2 attribute items and 1 vas item give 3 items in that
                // order.
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    data?.attribute?.let { list.addAll(it) }
                    data?.vas?.let { list.addAll(it) }
                }

                list
            }
        }
    }

    fun getNotificationState() = notificationCountState

    private fun getRefreshThresholdMillis(): Long {
        val settings = dataManager.commonApiSettings
        // A threshold of 45 gives 45000 ms; missing settings or a missing field gives 30000 ms.
        val seconds = settings?.pullToRefreshThreshold ?: 30 // default to 30 seconds
        return seconds * 1000L
    }

    fun getProfileFlow() = profileFlow


    private val profileState = MutableStateFlow(dataManager.homeProfile)
    private val profileFlow = profileState.asStateFlow()

    private val dialogState = UserActionConsumer()

    // Expose a method to fetch profile
    suspend fun fetchUserProfile(forceRefresh: Boolean = false) {


        // Without a stored auth key, no request is made and profileState keeps its current value.
        if (TextUtils.isEmpty(dataManager.storedAuthKey)) {
            return
        }


        val profile = dataManager.homeProfile
        val balanceTime = dataManager.balanceTime

        // balanceTime is the earliest time of the next fetch; until it passes, the cached profile
        // is republished instead of calling the API.
        if (!forceRefresh && balanceTime != null) {
            val now = AndroidUtils.currentTimeMillis()
            if (balanceTime > now && profile != null) {
                profileState.value = profile
                return
            }
        }

        if (forceRefresh) {
            CacheRegistry.clearCache()
        }

        try {
            val response = repository.getUserProfile()

            if (!response.isSuccessful) {
                AppLogger.logTaggedText(
                    "dashboard-response-getUserProfile-error",
                    response.errorBody()?.string() ?: "Unknown error"
                )
                return
            }
            val newProfile = response.body() ?: return

            // The interval is added as milliseconds: an interval of 60000 at time 1000 gives
            // 61000. This is stored on every successful body, even when its data is null.
            val nextUpdate = AndroidUtils.currentTimeMillis() + dataManager.interval.toLong()
            dataManager.balanceTime = nextUpdate

            newProfile.data?.app_settings?.let {
                dataManager.commonApiSettings = it
            }

            // Pay types other than prepaid or postpaid, in any letter case, leave the stored user
            // type unchanged.
            newProfile.data?.attributes?.paytype?.let { type ->
                when (type.lowercase()) {
                    "prepaid" -> dataManager.setUserType(UserType.PREPAID)
                    "postpaid" -> dataManager.setUserType(UserType.POSTPAID)
                }
            }

            dataManager.homeProfile = newProfile
            AccountSessionManager.updateProfile(newProfile)
            profileState.value = newProfile

            AppLogger.logTaggedText(
                "dashboard-response-getUserProfile",
                "Profile updated successfully"
            )
        } catch (error: Exception) {
            AppLogger.logThrowable(error)
        }

    }

    /**
     * Starts at 0, so the first call passes the time check.
     */
    private val lastRefreshTime = java.util.concurrent.atomic.AtomicLong(0L)

    fun shouldRefresh(): Boolean {
        val now = System.currentTimeMillis()
        val lastTime = lastRefreshTime.get()
        val threshold = getRefreshThresholdMillis()

        // If two callers pass the check at once, compareAndSet lets only the one whose lastTime is
        // still current win. For example, with a threshold of 30000 and a last refresh at 100000,
        // a call at 130001 returns true and stores 130001, while a call at 130000 returns false.
        return if (now - lastTime > threshold) {
            lastRefreshTime.compareAndSet(lastTime, now) // Atomic update
        } else {
            false
        }
    }

    /**
     * Always bypasses the balanceTime cache, and it also clears CacheRegistry; throttling is left
     * to shouldRefresh.
     */
    fun refreshUserProfile() {
        viewModelScope.launch {
            fetchUserProfile(forceRefresh = true)
        }
    }
}
