/*
 * Builds one game-starter UI state from five repository flows plus session values, and exposes
 * small actions that write back to the session and repository. The combined StateFlow starts
 * eagerly in viewModelScope, and each action launches a coroutine there, so this work ends when
 * the view model is cleared.
 */
package mm.cws.telenor.app.game.united.starter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.mvp.model.fanus.FanusBaseModelAttribute
import unnamed.HomeSessionManager
import unnamed.GameStarterUiState
import unnamed.HomeCouponRepository

class GameStarterViewModel(
    private val dataManager: HomeSessionManager,
    private val gameRepo: HomeCouponRepository,
) : ViewModel() {

    /**
     * combine emits only after all five flows have emitted, so until then getState holds the
     * default GameStarterUiState. Language, authKey and sequence are reread from dataManager on
     * each emission.
     */
    private val _state = combine(
        gameRepo.couponDataFlow,
        gameRepo.levelDataFlow,
        gameRepo.profileInfoFlow,
        gameRepo.purchaseFlow,
        gameRepo.flagStateFlow
    ) { couponData, levelData, profileInfo, purchaseData, isMusicEnabled ->
        GameStarterUiState(
            couponData = couponData,
            levelData = levelData,
            profileInfo = profileInfo,
            purchaseData = purchaseData,
            isMusicEnabled = isMusicEnabled,
            language = dataManager.getLang(),
            authKey = dataManager.getStoredAuthKey(),
            sequence = dataManager.getStoredSequence(),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = GameStarterUiState()
    )

    fun clearPendingAction() {
        dataManager.setNotificationsEnabled(true)
    }

    fun getState(): StateFlow<GameStarterUiState> {
        return _state
    }

    /**
     * The flag is toggled rather than set, so each call flips it once. The screen calls this only
     * when the game reports a changed value.
     */
    fun refreshData(): Job = viewModelScope.launch {
        gameRepo.toggleFlagState()
    }

    fun updateBaseModel(attributes: FanusBaseModelAttribute?) = viewModelScope.launch {
        gameRepo.applyPreCouponBalance(attributes)
    }
}
