/*
 * Drives a spin-and-win screen through three flows: a dashboard load, a draw per spin, and a prize
 * history kept by the repository. The dashboard and history flows begin their work in onStart when
 * first collected, and stay shared for five seconds after the last subscriber leaves. A spin asks
 * the repository for a draw, stores it in drawState and sends its prize id through a channel.
 * updateSpinCount later copies the draw's spin count into the dashboard. fetchHistory saves server
 * items to the repository, whose observed flow feeds historyState.
 */
package mm.cws.telenor.app.game.spinAndWin.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.AppLogger
import unnamed.DashboardState
import unnamed.HistoryItemMapper
import unnamed.HistoryState
import unnamed.SpinAndWinHistoryData
import unnamed.ApiResult.ApiFailure as ApiResultError
import unnamed.ApiResult.ApiSuccess as ApiResultSuccess
import unnamed.SpinAndWinDrawModel
import unnamed.SpinAndWinRepository
import unnamed.Theme

class SpinAndWinViewModel(private val repository: SpinAndWinRepository) : ViewModel() {

    /**
     * The public flow below starts from a default DashboardState and shows this loading state only
     * once the flow is collected.
     */
    private val _dashboardState = MutableStateFlow(
        DashboardState(
            isLoading = true
        )
    )

    /**
     * onStart runs each time sharing restarts, so coming back after more than five seconds without
     * subscribers fetches the dashboard again.
     */
    val dashboardState: StateFlow<DashboardState> = _dashboardState
        .onStart { fetchDashboard() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            DashboardState()
        )


    private val _drawState = MutableStateFlow<SpinAndWinDrawModel?>(null)
    val drawState: StateFlow<SpinAndWinDrawModel?> = _drawState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    /**
     * CONFLATED keeps only the newest unread prize id, so trySend never suspends. An id that
     * nobody collects is replaced by the next one.
     */
    private val _spinPrizeEvent = Channel<String>(Channel.CONFLATED)
    val spinPrizeEvent = _spinPrizeEvent.receiveAsFlow()

    private var historyJob: Job? = null

    private val _historyState = MutableStateFlow(HistoryState())
    val historyState = _historyState
        .onStart {
            // Collection runs in viewModelScope rather than the sharing coroutine, so it keeps
            // going until the ViewModel is cleared or sharing starts again.
            historyJob?.cancel()
            historyJob = viewModelScope.launch {
                repository.observeHistory().collect { prizes ->
                    _historyState.update {
                        it.copy(history = prizes.map(HistoryItemMapper::toHistoryItem))
                    }
                }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            HistoryState()
        )

    /**
     * Set only after a successful history fetch; true makes refreshHistoryIfNeeded skip fetching.
     */
    private val historyFetchedAndEmpty = AtomicBoolean(false)

    // -----------------------------
    // Helpers
    // -----------------------------
    private fun getThemeFromKey(key: String?): Theme {
        // Matches keys ignoring case; a null or unknown key falls back to CHRISTMAS.
        return Theme.entries.firstOrNull {
            it.key.equals(key, ignoreCase = true)
        } ?: Theme.CHRISTMAS // fallback
    }

    private fun fetchDashboard() {
        viewModelScope.launch {
            // Sets loading again, since a sharing restart can call this after an earlier load
            // finished.
            _dashboardState.update { it.copy(isLoading = true) }
            when (val result = repository.fetchDashboard()) {
                is ApiResultSuccess -> _dashboardState.update { state ->
                    state.copy(
                        isLoading = false,
                        title = result.data?.title,
                        theme = getThemeFromKey(result.data?.themeKey),
                        campaign = result.data?.campaign,
                        prizes = result.data?.prizes,
                        subtitle = result.data?.subtitle,
                        spinCount = result.data?.spinCount,
                        maxSpinCount = result.data?.maxSpinCount,
                        terms = result.data?.terms,
                        bannerUrl = result.data?.bannerUrl,
                        promo = result.data?.promo,
                        popupInfo = result.data?.popupInfo
                    )
                }

                is ApiResultError -> {
                    AppLogger.logTaggedText("fetchDashboard", "Error ${result.resolvedError}")
                    _dashboardState.update { it.copy(isLoading = false, error = result.resolvedError) }
                }
            }
        }
    }

    fun spin() = viewModelScope.launch {
        // Reads the shared value, so spinning before prizes have loaded, or when the list is
        // empty, does nothing.
        val prizes = dashboardState.value.prizes

        if (prizes.isNullOrEmpty())
            return@launch

        // Clears an earlier spin error first; on failure drawState keeps its previous draw.
        _dashboardState.update { it.copy(isError = false) }


        when (val result = repository.fetchDraw()) {
            is ApiResultSuccess -> {
                _drawState.value = result.data
                // A draw without a prizeId updates drawState but sends no event.
                result.data?.prizeId?.let { _spinPrizeEvent.trySend(it) }
            }

            is ApiResultError -> {
                _dashboardState.update { it.copy(isError = true, error = result.resolvedError) }
            }
        }
    }

    fun fetchHistory() = viewModelScope.launch(Dispatchers.IO) {
        _historyState.update { it.copy(isLoading = true, error = null) }

        val range = repository.fetchHistoryRange()
        // With no stored range, both bounds become 0.
        val firstId = range?.firstId ?: 0
        val lastId = range?.lastId ?: 0
        when (val result = repository.fetchSpinAndWinHistory(firstId, lastId)) {

            is ApiResultSuccess -> {
                val history = result.data
                history?.prizeId?.let {
                    // selectPrize starts its own coroutine, and this method does not wait for it.
                    selectPrize(it.toInt())
                }

                if (!history?.items.isNullOrEmpty()) {
                    // Saving also runs in its own coroutine, so isLoading may turn false before
                    // the items are stored. They reach historyState through the observed
                    // repository flow.
                    savePrizes(history.items)
                }

                _historyState.update {
                    it.copy(isLoading = false        )
                }

                // A null response body also counts as empty.
                historyFetchedAndEmpty.set(history?.items.isNullOrEmpty())

            }


            is ApiResultError -> {
                _historyState.update {
                    it.copy(isLoading = false, error = result.resolvedError)
                }
            }

        }

    }

    /**
     * fetchHistory launches its own job, so the job returned here can finish before the fetch
     * does.
     */
    fun refreshHistoryIfNeeded() = viewModelScope.launch {
        if (!historyFetchedAndEmpty.get()) {
            fetchHistory()
        }
    }


    private fun selectPrize(prizeId: Int) = viewModelScope.launch(Dispatchers.IO) {
        repository.updateHistoryOrder(prizeId)
    }

    private fun savePrizes(prizes: List<SpinAndWinHistoryData>) =
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveHistoryItems(prizes)
        }

    fun updateSpinCount() {
        // Takes the count from the last draw. Before any draw, spinCount becomes null.
        _dashboardState.update { it.copy(isError = false, spinCount = _drawState.value?.spinCount) }
    }
}
