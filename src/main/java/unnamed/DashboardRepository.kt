package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.api.apiservice.HomeBalanceApiService
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.mvp.model.balance.HomeBalance
import mm.cws.telenor.app.mvp.model.home.HomeProfile
import mm.cws.telenor.app.mvp.model.home.rate_cutter.RateCutter
import retrofit2.Response

/**
 * The home screen's data for the signed-in number: the home balance it holds (userState, shared by
 * every screen of the dashboard), the profile and the rate-cutter offers. The application keeps
 * one; a signed-out or switched session clears it.
 */
class DashboardRepository(
    private val dataManager: HomeSessionManager,
    private val homeApiService: HomeApiService,
    private val homeBalanceApiService: HomeBalanceApiService,
    private val dashboard: FragmentRouter,
) {
    private val balanceState = MutableStateFlow<HomeBalance?>(null)

    val userState: StateFlow<HomeBalance?> = balanceState.asStateFlow()

    /**
     * Time in millis until which the balance held is fresh; a new fetch is made after it or when
     * forced.
     */
    private var freshUntil = 0L

    /**
     * Loads the home balance from the server unless the one held is still fresh (the settings'
     * balanceCacheTimeout, in seconds) and not marked missing (setHomeBalance(null)). A balance
     * without mainBalance, a failed call or an exception keeps the balance held; the stored balance
     * of an earlier run is served then.
     */
    /** Loads the home balance again now (the points screens after a purchase with points). */
    suspend fun refresh() = fetchNotifications(true)

    suspend fun fetchNotifications(forceRefresh: Boolean) {
        val now = System.currentTimeMillis()
        val fresh = balanceState.value != null && now < freshUntil && !dataManager.isBalanceMissing
        if (!forceRefresh && fresh) return

        val response = try {
            homeBalanceApiService.getHeavyWeightBalance()
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
        val body = response?.takeIf { it.isSuccessful }?.body()
        if (body?.data?.attribute?.mainBalance == null) {
            if (balanceState.value == null) {
                balanceState.value = dataManager.cachedHomeBalance
            }
            return
        }
        body.data?.app_settings?.let { dataManager.setCommonApiSettings(it) }
        val timeout = dataManager.commonApiSettings?.balanceCacheTimeout ?: 0
        freshUntil = now + timeout * 1000L
        dataManager.homeBalance = body
        dataManager.saveHomeBalance(body)
        dataManager.postHomeBalance(body)
        balanceState.value = body
    }

    suspend fun getUserProfile(): Response<HomeProfile> = withContext(Dispatchers.IO) {
        homeApiService.apiServiceGetProfile(
            // no stored language: "en", as the request interceptor does for {lang}
            dataManager.lang ?: "en",
            "Bearer ${dataManager.storedAuthKey}"
        ).execute()
    }

    suspend fun getRateCutter(): Response<RateCutter> = homeApiService.apiRateCutterDashboard()

    /**
     * Drops what is held for the session that ended, the home dashboard too: the home loads
     * everything again only when no dashboard is held.
     */
    fun clear() {
        freshUntil = 0L
        balanceState.value = null
        dashboard.clear()
    }
}
