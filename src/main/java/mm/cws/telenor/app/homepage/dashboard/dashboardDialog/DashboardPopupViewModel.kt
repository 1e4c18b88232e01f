/*
 * Runs a queue of dashboard popups. loadDashboardPopups fills popupStack with fixed keys stacked
 * above the server's priority keys, and currentPopup holds the key being shown. popups turns that
 * key plus the fetched DashboardPopupResponse into a DashboardPopupState, and moves past any key
 * whose state comes out null. Each UI callback calls showNextPopup, which pops the shown key and
 * exposes the next one. suspendPopupFlowUntilNextLanding and onScreenResumed park and restore the
 * queue, and setPopupVisible sends location consent and reports the result on popupFlow.
 */
package mm.cws.telenor.app.homepage.dashboard.dashboardDialog

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.EmptyStackException
import java.util.Stack
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

import mm.cws.telenor.app.api.model.responsemodel.dashboard.DashboardPopupResponse
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.AdvertisementPopupState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.CheckinPopupState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.DynamicNotificationState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.FifaWorldCupState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.LocationConsentState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.NavigationJourneyState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.NewYearFortuneState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.NotificationPermissionState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.OnboardingPopupState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.PointSystemState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.ReferralPopupState
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState.SuspendState

import unnamed.CacheRegistry
import unnamed.HomeRepository
import unnamed.HomeSessionManager
import unnamed.isOne

class DashboardPopupViewModel(
    private val dashboardRepository: HomeRepository,
    val dataManager: HomeSessionManager
) : ViewModel() {
    /**
     * Key at the top of popupStack, null before and during a load, "" once the stack is exhausted
     * and "suspend" while parked; any blank value makes popups emit null.
     */
    private val currentPopup: MutableStateFlow<String?> =
        MutableStateFlow<String?>(null)
    var isSuspendActive =false
    private val popupStack = Stack<String>()
    private val popupResponse: MutableStateFlow<DashboardPopupResponse?> =
        MutableStateFlow<DashboardPopupResponse?>(null)
    /**
     * Pushed above the API keys in reverse, so referral ends up on top and these four are offered
     * before any server key.
     */
    private val staticOrder = listOf(
        "referral",
        "onboardingPopups",
        "navigationJourney",
        "notificationPermission",
    )

    /**
     * A non-null pendingKey marks the queue as suspended; skipPop decides whether onScreenResumed
     * shows the parked key again or moves past it.
     */
    private var pendingKey: String? = null
    private var skipPop = false

    /**
     * Started eagerly, so the transform runs, and records each key, even when no UI is collecting.
     */
    @Suppress("OPT_IN_USAGE")
    val popups: StateFlow<DashboardPopupState?> = currentPopup
        .combine(this.popupResponse) { id, data -> id to data }
        .transform { (id, data) ->
            if (id.isNullOrBlank()) {
                emit(null)
                return@transform
            }
            val state = when (id) {
                "checkinPopup" -> checkinPopupState(data)
                "fifaWorldCup" -> fifaWorldCupState(data)
                "newYearFortunePopup" -> newYearFortuneState(data)
                "dynamicNotification" -> dynamicNotificationState(data)
                "onboardingPopups" -> onboardingState()
                "referral" -> referralState()
                "notificationPermission" -> NotificationPermissionState
                "locationConsentPopup" -> locationConsentState(data?.locationConsentPopup)
                "pointSystem" -> PointSystemState
                "advertisementPopup" -> data?.advertisementPopup?.let { AdvertisementPopupState(it) }
                "suspend" -> SuspendState
                "navigationJourney" -> NavigationJourneyState
                else -> null
            }
            Log.d("show-popup-random", "state: $id --> $state")
            // Records the key through setAppLocale; loadDashboardPopups reads it back with
            // getAppLocale as the point to resume the API order from. "suspend" is left out so a
            // park does not overwrite that resume point.
            if (id != "suspend")
                this@DashboardPopupViewModel.dashboardRepository.setAppLocale(id)
            // A null state means the key does not apply now, so the queue advances without
            // emitting; the new currentPopup value runs this transform again.
            if (state == null && id.isNotBlank()) {
                showNextPopup()
            } else {
                emit(state)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)


    private val popupState = MutableStateFlow<Message?>(null)

    val popupFlow: StateFlow<Message?> = popupState

    /**
     * Pops until the popped key equals currentPopup, then exposes the new top. For example, with
     * stack top referral, onboardingPopups and current referral, the result is onboardingPopups.
     * When the stack runs out, pop or peek throws EmptyStackException and current becomes "", so
     * popups emits null. If current is not on the stack, the loop drains it completely.
     */
    private fun showNextPopup() {
        var shouldPop = true
        while (shouldPop) {
            try {
                val key = popupStack.pop()
                Log.d("show-popup-random", "showNextPopup: pop: $key, current: ${currentPopup.value}")
                if (key == currentPopup.value) {
                    currentPopup.value = popupStack.peek()
                    shouldPop = false
                }
            } catch (e: Exception){
                if(e is EmptyStackException){
                    currentPopup.value =""
                }
                shouldPop = false
            }
        }
    }

    private fun checkinPopupState(data: DashboardPopupResponse?): CheckinPopupState? {
        // Building this state also marks the daily popup as shown, before the UI displays it.
        return if (data?.checkinPopup?.isOne() == true) CheckinPopupState.also {
            dataManager.setDailyPopupShown(true)
        } else null
    }

    fun fifaWorldCupState(data: DashboardPopupResponse?): FifaWorldCupState? {
        return data?.fifaWorldCupPopupData?.let { FifaWorldCupState(it) }
    }

    fun newYearFortuneState(data: DashboardPopupResponse?): NewYearFortuneState? {
        return data?.newYearFortunePopup?.let { NewYearFortuneState(it) }
    }

    fun dynamicNotificationState(
        data: DashboardPopupResponse?,
    ): DynamicNotificationState? {
        val dynamicNotification = data?.dynamicNotification ?: return null
        return DynamicNotificationState(dynamicNotification)
    }

    private fun onboardingState(): OnboardingPopupState? {
        // Only an explicit 0 disables onboarding; a missing setting falls through to the intro
        // check.
        val appOnboardEnable = dataManager.commonApiSettings?.appOnboardEnable
        return if (
            (appOnboardEnable!=null &&
                    appOnboardEnable == 0) ||
            dataManager.isIntroSeen()
        ) null else OnboardingPopupState
    }

    private fun referralState(): DashboardPopupState? {
        return if (dataManager.storedCounter != null && dataManager.storedCounter == 1) ReferralPopupState else null
    }

    private fun locationConsentState(status: String?): LocationConsentState? {
        // The popup is skipped when status is blank or equals sessionToken; either way, status is
        // written to storedPin.
        if (status.isNullOrBlank() || status == dataManager.sessionToken) {
            dataManager.storedPin = status
            return null
        }
        dataManager.storedPin = status

        return LocationConsentState
    }

    /**
     * Clears the message from setPopupVisible and moves on to the next key.
     */
    fun dismissMessage() {
        popupState.value = null
       showNextPopup()
    }

    fun setCheckinPopupShown() {
        // Marks the daily popup as shown again, then advances the queue like the other callbacks.
        dataManager.setDailyPopupShown(true)
        showNextPopup()
    }

    fun onFifaPopupDismissed() {
        showNextPopup()
    }

    fun onFullScreenAdShown() {
        showNextPopup()
    }

    fun dismissPopup() {
        showNextPopup()
    }

    fun onNotificationPermissionResult(){
        showNextPopup()
    }

    fun onReferralPopupShown() {
        showNextPopup()
    }

    fun sendEvent() {
        showNextPopup()
    }

    fun onCheckinPopupShown() {
        showNextPopup()
    }

    fun onNewYearFortuneShown() {
        showNextPopup()
    }

    fun onPointPopupShown() {
        showNextPopup()
    }

    /**
     * Does nothing unless suspendPopupFlowUntilNextLanding stored a key. "suspend" is never pushed, so the suspended
     * key is still the top. With skip it is shown again; without skip it is popped and the next
     * key shown. An empty stack gives null.
     */
    fun onScreenResumed() {
        // Returns unless the queue was parked; the parked key is not used beyond this check.
        pendingKey ?: return
        if (skipPop) {
            currentPopup.value = try {
                popupStack.peek()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        } else {
            try {
                // Without skip, the parked key is popped so the next one shows; if the stack is
                // empty, the peek below yields null.
                popupStack.pop()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            currentPopup.value = try {
                popupStack.peek()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }

      pendingKey = null
    }

    fun suspendPopupFlowUntilNextLanding(skip: Boolean = false) {
        // pendingKey captures the key being shown before currentPopup switches to "suspend", which
        // maps to SuspendState.
        viewModelScope.launch {
            skipPop = skip
            pendingKey = currentPopup.value
            currentPopup.value = "suspend"
        }
    }

    /**
     * On failure the result is null and the queue advances at once. On success it waits for
     * dismissMessage.
     */
    fun setPopupVisible(agreed: Boolean): Job {
        return viewModelScope.launch {
            // Any failure, cancellation included, becomes a null result.
            val result = try {
                dashboardRepository.updateLocationConsent(agreed)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            popupState.emit(result)
            if (result == null) showNextPopup()
        }
    }

    fun loadDashboardPopups(
        force: Boolean,
        refresh: Boolean
    ): Job {
        return viewModelScope.launch {
            // Keeps the existing queue when a response is already loaded and the load is not
            // forced.
            if (popupResponse.value != null && !force) return@launch
            if (refresh) CacheRegistry.refreshPattern(CacheRegistry.dashboardPopupPattern)
            try {
                // Clears the current key first, so popups emits null while the fetch runs and the
                // stack is rebuilt from scratch.
                currentPopup.value = null
                popupStack.clear();
                val response = try {
                    dashboardRepository.fetchDashboardPopups()

                } catch (e: Throwable) {
                    // Cancellation is rethrown so the job ends; other fetch errors leave a null
                    // response and an empty API list.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    null
                }
                this@DashboardPopupViewModel.popupResponse.value = response
                val apiPriority = response?.priority?.toList().orEmpty()

                val locale = dashboardRepository.getAppLocale()

                // With priority [a, b, c] and stored key b, the index is 1, and b then c are left
                // on the stack. A stored key that is not in the list gives -1, which is coerced to
                // 0, so the full list is used.
                val currentIndex = if (locale.isNullOrBlank()) 0
                else apiPriority.indexOf(locale).coerceAtLeast(0)
                Log.d("show-popup-random","$currentIndex $locale" )
                // resume from the last shown popup of the API order
                apiPriority.drop(currentIndex).reversed().forEach(popupStack::push)
                //pushing static popup
                staticOrder.reversed().forEach(popupStack::push)

                Log.d("show-popup-random", "api: $apiPriority")
                Log.d("show-popup-random", "api+static: $popupStack")
                // Starts the queue at the top key; a throw from peek leaves it null.
                this@DashboardPopupViewModel.currentPopup.value =
                    try {
                        val peek = popupStack.peek()
                        peek
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
