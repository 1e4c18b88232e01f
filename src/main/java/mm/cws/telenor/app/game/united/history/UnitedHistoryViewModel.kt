/*
 * Builds the history screen's state from the selected tab, the history flow for that tab, and the
 * repository's win and clear event flows. Choosing a tab swaps which repository flow supplies the
 * history list. Refresh, alert and clear calls are passed to the repository inside viewModelScope.
 */
package mm.cws.telenor.app.game.united.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import unnamed.HistoryUiState
import unnamed.HistoryFilter
import unnamed.UnitedHistoryRepository
import java.util.concurrent.atomic.AtomicBoolean

class UnitedHistoryViewModel(private val repository: UnitedHistoryRepository) :
    ViewModel(), AlertCleaner {
    private val selectedTab = MutableStateFlow(HistoryFilter.WINNING)
    private val alertRefreshing = AtomicBoolean()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val tabContent = selectedTab.transformLatest {
        emitAll(
            when (it) {
                HistoryFilter.WINNING -> repository.observeHistory()
                HistoryFilter.PURCHASED -> repository.historyFlow
            }
        )
    }
    /**
     * combine emits only after all four flows have emitted once, so HistoryUiState() is shown
     * until then; a null history becomes an empty list. Eagerly starts collecting when the
     * ViewModel is built.
     */
    val uiState: StateFlow<HistoryUiState> = combine(
        tabContent,
        selectedTab,
        repository.winEvents,
        repository.clearEvents
    ) { history, tab, loading, alert ->
        HistoryUiState(loading, tab, history.orEmpty(), alert)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = HistoryUiState()
    )

    fun refreshWinnings(): Job = viewModelScope.launch {
        repository.clearStaleHistory()
    }

    override fun clearAlert() = repository.clearAlert()

    // Keeps the repository's result; later calls are skipped once it is true.
    fun refreshAlert() = viewModelScope.launch {
        if (alertRefreshing.get()) return@launch
        alertRefreshing.set(repository.refreshWinHistory())
    }

    fun selectTab(tab: HistoryFilter) = viewModelScope.launch {
        // MutableStateFlow ignores a value equal to the current one, so picking the already
        // selected tab does not restart its flow.
        selectedTab.emit(tab)
    }
}
