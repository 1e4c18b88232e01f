/*
 * Wraps a HomeCouponRepository for the UI. Its flows are passed through or cached as StateFlows in
 * viewModelScope, and actions launch repository calls there. dashboardVisible holds only when the
 * flag state, the visibility that checkScreenVisible sets and a Dashboard landing state are all
 * true.
 */
package mm.cws.telenor.app.game.united

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.game.united.data.model.UnitedLandingState
import unnamed.HomeCouponRepository

class UnitedGameViewModel(private val gameRepo: HomeCouponRepository) : ViewModel() {

    private val visibleState = MutableStateFlow(true)
    /**
     * Starts false and, being Eager, is collected for the ViewModel's whole life. The lambda's
     * first value comes from flagStateFlow and its second from visibleState.
     */
    val dashboardVisible = combine(
        gameRepo.flagStateFlow,
        visibleState,
        gameRepo.landingStateFlow
    ) { visible, loaded, landingState ->
        visible && loaded && landingState == UnitedLandingState.Dashboard
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Stays null until termsFlow emits. It is kept for 5000 ms after the last collector leaves, so
     * a short gap between collectors does not restart the upstream.
     */
    private val unlockState = gameRepo.termsFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun getCompletedLevels() = gameRepo.availableBalance
    /**
     * One shared state for every collector (a new stateIn per call would restart on each
     * recomposition of its reader).
     */
    private val currentGame = gameRepo.couponDataFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun getCurrentGame() = currentGame
    fun getOffers() = gameRepo.alertShownFlow
    fun getLandingState() = gameRepo.alertDismissedFlow

    fun syncGame() = viewModelScope.launch { gameRepo.showAlert() }
    fun syncLevels() = viewModelScope.launch { gameRepo.hideAlert() }
    /**
     * A null screen maps to the empty string, which matches no listed class name, so it hides the
     * dashboard; UnitedGameLevel's name gives true.
     */
    fun checkScreenVisible(screen: String?) = viewModelScope.launch {
        val permitted = listOf(
            UnitedGameLanding::class.java.name,
            UnitedGameLevel::class.java.name,
            UnitedGameSettings::class.java.name
        )
        visibleState.emit(permitted.contains(screen ?: ""))
    }

    fun setSpecialMode(special: Boolean) = viewModelScope.launch {
        gameRepo.updateFlagState(special)
    }

    fun getUnlockState() = unlockState

}
