/*
 * Builds the ticket prize screen's state as one StateFlow that combines the local prize, the
 * repository's loading and alert flows, and a local loading flag. The prize is fed from two
 * places: the repository's ticket prize stream, collected in init, and loadPrize after a
 * successful addTicket. The local loading flag is raised by loadPrize when there is no usable game
 * id and lowered only by hideLoading.
 */
package mm.cws.telenor.app.game.united.ticketprize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.TicketPrize
import unnamed.HomeCouponRepository
import unnamed.ProfileRepository
import unnamed.TicketPrizeState

class TicketPrizeViewModel(
    private val profileRepo: ProfileRepository,
    private val gameRepo: HomeCouponRepository
) : ViewModel(), AlertCleaner {
    private val prize = MutableStateFlow<TicketPrize?>(null)
    private val loadingState = MutableStateFlow(false)
    private val uiState: StateFlow<TicketPrizeState>

    init {
        viewModelScope.launch {
            // collectLatest writes each repository prize into the same flow that loadPrize uses,
            // so whichever source emits last is the one shown.
            profileRepo.ticketPrizeFlow.collectLatest(prize::emit)
        }
        uiState = combine(
            prize,
            profileRepo.loadingFlow,
            profileRepo.alertFlow,
            loadingState
        ) { prize, prompt, alert, loading ->
            TicketPrizeState(prize, prompt, alert, loading)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            TicketPrizeState(null, true, null, false)
        )
    }

    fun loadPrize(type: String, gameId: Int?) = viewModelScope.launch {
        // A missing or non-positive id, such as 0, never calls addTicket and only raises the local
        // loading flag.
        if (gameId == null || gameId <= 0) {
            loadingState.emit(true)
        } else {
            // A null result leaves both the coupon and the current prize untouched.
            val prize = profileRepo.addTicket(type) ?: return@launch
            gameRepo.clearCoupon()
            this@TicketPrizeViewModel.prize.emit(prize)
        }
    }

    fun hideLoading() = viewModelScope.launch { loadingState.emit(false) }

    fun getState(): StateFlow<TicketPrizeState> = uiState

    override fun clearAlert(): Boolean = profileRepo.clearAlert()
}
