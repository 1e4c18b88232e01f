/*
 * Merges four repository flows into one landing screen state. It forwards analytics calls to
 * CleverTapGameAnalytics, and passes landing-state updates and alert clearing to the repository.
 */
package mm.cws.telenor.app.game.united.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.UnitedLandingState
import unnamed.CleverTapGameAnalytics
import unnamed.GameAction
import unnamed.HomeCouponRepository
import unnamed.LandingUi

class LandingViewModel(
    private val gameRepository: HomeCouponRepository,
    private val cleverTapGameAnalytics: CleverTapGameAnalytics
) : ViewModel(), AlertCleaner {
    /**
     * WhileSubscribed(5_000) keeps collecting for 5 seconds after the last collector leaves, so
     * short gaps do not restart the upstream flows. Until all four flows emit, the state is
     * LandingUi(loading = true).
     */
    val uiState: StateFlow<LandingUi> = combine(
        gameRepository.couponDataFlow,
        gameRepository.landingStateFlow,
        gameRepository.remoteCouponEvents,
        gameRepository.remoteCouponState,
        transform = { couponData, state, loading, alert -> LandingUi(couponData, state, loading, alert) }
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LandingUi(
            loading = true
        )
    )

    fun dispatchAction(action: GameAction) {
        cleverTapGameAnalytics.dispatch(action)
    }

    fun reportScreen() {
        cleverTapGameAnalytics.reportScreen()
    }

    /**
     * The update is cancelled if the ViewModel is cleared first. The returned Job lets the caller
     * wait for it or cancel it.
     */
    fun applyLandingState(state: UnitedLandingState): Job = viewModelScope.launch {
        gameRepository.updateLandingState(state)
    }

    override fun clearAlert(): Boolean = gameRepository.clearAlert()
}
