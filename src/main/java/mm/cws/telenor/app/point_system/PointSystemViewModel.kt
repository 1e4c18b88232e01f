/*
 * Holds the point dashboard for the point system screens and exposes repository calls as LiveData
 * and flows. The dashboard is cached in dashboardLiveData, which is filled by loadDashboard,
 * setDashboard and successful redemptions. getBuyPackUri and getFaqCategory read that cache
 * synchronously, so they see nothing until a posted value has arrived. Dashboard request states go
 * either into statefulLiveData or through postState, depending on the caller's flag.
 */
package mm.cws.telenor.app.point_system

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.data.model.Stateful
import mm.cws.telenor.app.data.model.Success
import mm.cws.telenor.app.point_system.data.model.PointDashboard
import mm.cws.telenor.app.point_system.data.model.Redeem
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import mm.cws.telenor.app.point_system.data.model.getAsReqBody
import unnamed.AnalyticsTracker
import unnamed.FacebookFirebaseTracker
import unnamed.FragmentRouter
import unnamed.HomeBalanceRepository
import unnamed.LiveDataListener
import androidx.lifecycle.MutableLiveData
import unnamed.PointRepository
import androidx.lifecycle.switchMap

class PointSystemViewModel(
    private val pointRepo: PointRepository,
    private val cleverTapAnalytics: AnalyticsTracker,
    private val getDashboardUseCase: FragmentRouter,
    private val homeBalanceRepository: HomeBalanceRepository,
) : AppApiViewModel() {
    private val dashboardLiveData = MutableLiveData<PointDashboard>()
    private val statefulLiveData = MutableLiveData<Stateful<*>>()
    /**
     * Read-only view of statefulLiveData handed out by getStatefulSource; only loadDashboard
     * writes into it.
     */
    private val statefulSource: LiveData<Stateful<*>> = statefulLiveData
    /**
     * In onActive, a coroutine in viewModelScope collects the point system packs with progress
     * tracking and posts each emission into the LiveData that was passed in. The cast lets values
     * of any type be posted there.
     */
    private val liveDataListener = object : LiveDataListener {
        override fun onActive(liveData: MutableLiveData<*>) {
            @Suppress("UNCHECKED_CAST")
            (liveData as MutableLiveData<Any?>).apply {
                viewModelScope.launch {
                    pointRepo.getPointSystemPacks()
                        .trackProgress<Any?>()
                        .collect {
                            postValue(it)
                        }
                }
            }
        }
    }

    fun getBuyPackUri(): Uri? {
        return dashboardLiveData.value?.buyPackLink?.let { Uri.parse(it) }
    }

    fun loadDashboard(forceRefresh: Boolean = false, publishToLiveData: Boolean = false): LiveData<PointDashboard> {
        // Without forceRefresh, an existing cached dashboard is returned and no request is made,
        // so no state is published either.
        if (!forceRefresh && dashboardLiveData.value != null) {
            return dashboardLiveData
        }
        // Each repository state is published, and a Success also stores its attribute. The caller
        // always observes dashboardLiveData, so loading and error states reach the screen only
        // through the state channels.
        return pointRepo.getDashboard().switchMap {
            if (publishToLiveData) {
                // A direct assignment is fine here because LiveData runs the switchMap function on
                // the main thread.
                statefulLiveData.value = it
            } else {
                postState(it)
            }
            if (it is Success) {
                setDashboard(it.data.data?.attribute)
            }
            dashboardLiveData
        }
    }

    /**
     * Uses let rather than ?.let, so a null category reaches the check. A null or blank value, for
     * example before any dashboard has loaded, becomes "lms".
     */
    fun getFaqCategory(): String = dashboardLiveData.value?.faqCategory.let {
        if (it.isNullOrBlank()) {
            "lms"
        } else {
            it
        }
    }

    fun getStatefulSource(): LiveData<Stateful<*>> = statefulSource

    fun handleDeepLink(deepLink: String) {
        // A substring match, so any deep link containing this text fires both analytics events.
        if (deepLink.contains("claim-points")) {
            cleverTapAnalytics.trackEvent("App Check-in Card", null)
            FacebookFirebaseTracker.logEvent("App_Check_in_Card_Android")
        }
    }

    /**
     * A Success that carries a dashboard replaces the cached one. Eager sharing starts the
     * redemption at once in viewModelScope even if nothing collects the flow. With the default
     * replay of zero, late collectors miss earlier states.
     */
    fun redeemReward(rewardsItem: RewardsItem): SharedFlow<CommonState<Redeem?>> {
        return pointRepo.redeemPoints(rewardsItem.getAsReqBody())
            .trackProgress<Redeem?>()
            .onEach { commonState ->
                if (commonState is CommonState.Success) {
                    val data = commonState.data
                    if (data?.dashboard != null) {
                        dashboardLiveData.postValue(data.dashboard)
                    }
                }
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly)
    }

    /**
     * postValue delivers later on the main thread, so a read right after this call may still see
     * the old value. A null clears the cache, which makes the next loadDashboard fetch again.
     */
    fun setDashboard(dashboard: PointDashboard?) {
        dashboardLiveData.postValue(dashboard)
    }

    /**
     * Both refreshes run in order in one viewModelScope coroutine, and the returned Job lets the
     * caller wait for it or cancel it.
     */
    fun refreshDashboardAndBalance(): Job = viewModelScope.launch {
        getDashboardUseCase.refresh(true)
        homeBalanceRepository.refresh()
    }
}
