/*
 * Merges three repository flows into one entry-screen UiState and clears the coupon when created;
 * alert clearing is delegated to the repository.
 */
package mm.cws.telenor.app.game.united.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import unnamed.HomeCouponRepository
import unnamed.UnitedGameEntryUiState

class UnitedGameEntryViewModel(private val gameRepo: HomeCouponRepository) :
    ViewModel(), AlertCleaner by gameRepo {

    /**
     * Runs before uiState is set, because Kotlin runs initialisers in declaration order.
     */
    init {
        loadGameData()
    }

    /**
     * Upstream collection stops five seconds after the last subscriber leaves; until then it shows
     * events loading.
     */
    val uiState = combine(
        gameRepo.couponDataFlow,
        gameRepo.remoteCouponEvents,
        gameRepo.remoteCouponState,
        ::UnitedGameEntryUiState
    ).stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000L),
        UnitedGameEntryUiState(eventsLoading = true)
    )

    fun loadGameData() = viewModelScope.launch { gameRepo.clearCoupon() }

}
