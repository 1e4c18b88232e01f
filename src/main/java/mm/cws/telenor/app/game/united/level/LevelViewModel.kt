/*
 * Backs a level-unlock screen by merging repository flows into two hot screen states, serving
 * per-level price lookups and forwarding unlock requests and analytics. levelInfoState mirrors
 * repository data, while screenState also folds in three local flows for the alert, the selected
 * level and the loader flag. requestAlertForLevel fills the alert flow and clearAlert empties it.
 * observeLevelPrice writes the loader flag that screenState shows. Both states stay active for 5
 * seconds after their last subscriber leaves.
 */
package mm.cws.telenor.app.game.united.level

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.CouponData
import mm.cws.telenor.app.game.united.data.model.Level
import mm.cws.telenor.app.game.united.data.model.LevelInfo
import unnamed.CleverTapGameAnalytics
import unnamed.GameAnalyticsEvent
import unnamed.GameLevelType
import unnamed.HomeCouponRepository
import unnamed.LevelDataState
import unnamed.LevelUnlockUiState

class LevelViewModel(
    private val gameRepository: HomeCouponRepository,
    private val cleverTapGameAnalytics: CleverTapGameAnalytics,
) : ViewModel(), AlertCleaner {

    /**
     * Null means no alert is shown; requestAlertForLevel sets it and clearAlert resets it.
     */
    private val alertState = MutableStateFlow<Alert?>(null)
    /**
     * Starts at 0 and changes only through incrementRetryCount; it reaches the UI as selectedPlan.
     */
    private val selectedLevelState = MutableStateFlow(0)
    /**
     * Written only by observeLevelPrice and shown as showLoader.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * combine emits only after all five flows have emitted, so until then collectors see the
     * initial value with remoteCouponEvents set to true.
     */
    val levelInfoState = combine(
        gameRepository.balanceFlagFlow,
        gameRepository.couponDataFlow,
        gameRepository.levelInfoFlow,
        gameRepository.remoteCouponEvents,
        gameRepository.remoteCouponState,
    ) { balanceFlag: Boolean, couponData: CouponData?, levelInfo: LevelInfo?, remoteCouponEvents: Boolean, remoteCouponState: Alert? ->
        LevelDataState(
            balance = balanceFlag,
            couponDataResult = couponData,
            levelInfo = levelInfo,
            remoteCouponEvents = remoteCouponEvents,
            remoteCouponError = remoteCouponState
        )
    }.stateIn(
        scope = viewModelScope,
        initialValue = LevelDataState(remoteCouponEvents = true),
        started = WhileSubscribed(5000),
    )


    private val screenInputFlow = combine(
        selectedLevelState,
        alertState,
        gameRepository.remoteCouponEvents,
        gameRepository.remoteCouponState,
        loadingState,
    ) { selectedLevel: Int, alert: Alert?, remoteCouponEvents: Boolean, remoteCouponState: Alert?, loading: Boolean ->
        LevelUnlockUiState(
            selectedPlan = selectedLevel,
            alert = alert,
            showUpdating = remoteCouponEvents,
            errorType = remoteCouponState,
            showLoader = loading
        )
    }

    /**
     * The typed combine overloads take at most five flows, so couponDataFlow joins in a second
     * step; null coupon data gives a null themeType.
     */
    val screenState = screenInputFlow.combine(gameRepository.couponDataFlow) { uiState, couponData ->
        uiState.copy(themeType = couponData?.themeType)
    }.stateIn(
        scope = viewModelScope,
        initialValue = LevelUnlockUiState(showUpdating = true),
        started = WhileSubscribed(5000),
    )

    /**
     * Each call builds a new StateFlow. levelId is matched against the ids of level1, level2 and
     * level3 in that order, and an unmatched id emits null without touching loadingState.
     */
    fun observeLevelPrice(levelId: Int): StateFlow<Level?> {
        return flow {
            gameRepository.levelInfoFlow.collect {
                val level = when (levelId) {
                    it?.level1?.id -> it?.level1
                    it?.level2?.id -> it?.level2
                    it?.level3?.id -> it?.level3
                    else -> null
                }?.also { level ->
                    // Flags whether the balance is too low for the level's price
                    loadingState.emit(gameRepository.availableBalance < (level.price ?: 0.0))
                }
                emit(level)
            }
        }.stateIn(
            started = WhileSubscribed(5000),
            scope = viewModelScope,
            initialValue = null
        )
    }

    /**
     * Any levelId other than 2, including 1, is reported as Level3.
     */
    fun trackSkipLevel(levelId: Int, amount: Double, gift: Boolean) {
        cleverTapGameAnalytics.trackEvent(
            GameAnalyticsEvent.GAME_UNITED_SKIP_LEVELS,
            if (levelId == 2)
                GameLevelType.Level2 else
                GameLevelType.Level3,
            amount,
            gift
        )
    }

    fun startRepositorySync() = viewModelScope.launch {
        gameRepository.markBalancePending()
    }

    /**
     * A null unlock result means nothing is tracked and no alert appears; the gift flag is always
     * true on this path.
     */
    fun requestAlertForLevel(selectedLevelId: Int, price: Double) = viewModelScope.launch {
        gameRepository.fetchUnlockLevel(selectedLevelId)?.let {
            trackSkipLevel(selectedLevelId, price, true)
            alertState.emit(it)
        }
    }

    fun incrementRetryCount() = viewModelScope.launch {
        // Reads the current value and emits it plus one, so 0 becomes 1.
        selectedLevelState.emit(selectedLevelState.first().plus(1))
    }

    /**
     * Clears the repository first, then the local alert, and returns the repository call's result.
     */
    override fun clearAlert() = gameRepository.clearAlert().also { alertState.value = null }
}
