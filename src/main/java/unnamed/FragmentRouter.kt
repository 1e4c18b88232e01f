package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.mvp.model.dashboardv2.HomeDashboardV2

/**
 * Loads the server-driven home dashboard (GET v2/{lang}/dashboard: its sections, star info and
 * spin-win status) and holds the last one for every screen that shows or refreshes it, keeping
 * the features switched off for the user's region (waRegionConfig) in the session store. The
 * application keeps one.
 */
class FragmentRouter(
    private val homeApiService: HomeApiService,
    private val dataManager: HomeSessionManager,
) {
    private val dashboardState = MutableStateFlow<HomeDashboardV2?>(null)

    val dashboardFlow: StateFlow<HomeDashboardV2?> = dashboardState.asStateFlow()

    private val fetchingState = MutableStateFlow(false)

    /** True while a dashboard request is running. */
    val dashboardStateFlow: StateFlow<Boolean> = fetchingState.asStateFlow()

    /**
     * Fetches the dashboard unless one is held and no refresh is forced. A failed request keeps
     * the dashboard held; the error is logged.
     */
    suspend fun refresh(forceRefresh: Boolean) {
        if (!forceRefresh && dashboardState.value != null) return
        fetchingState.value = true
        try {
            val response = homeApiService.apiServiceGetDashboardV2(null, null)
            val dashboard = response.takeIf { it.isSuccessful }?.body()?.data?.attribute
            if (dashboard != null) {
                // The features switched off for the user's region; the link router skips them.
                dataManager.saveList(dashboard.waRegionConfig?.filterNotNull())
                dashboardState.value = dashboard
            } else {
                AppLogger.logTaggedText("dashboard", "GET v2 dashboard: HTTP ${response.code()}")
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
        } finally {
            fetchingState.value = false
        }
    }

    /** Drops the dashboard held, so the next refresh fetches it again (e.g. in a new language). */
    fun clear() {
        dashboardState.value = null
    }
}
