/*
 * Gives a dashboard screen three views of the repository and a way to reset it. dashboardState
 * maps each dashboard to a UI state through DashboardFlow and DashboardCollector, then through
 * catchErrors and stateIn on viewModelScope. loadingState mirrors getUserState. dashboardData
 * calls getMsisdnState again on every read. refresh hands off to resetState.
 */
package mm.cws.telenor.app.networkComplain.viewModel

import mm.cws.telenor.app.networkComplain.data.model.NcDashboard
import unnamed.ComplaintRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import unnamed.UiState
import androidx.lifecycle.ViewModel
import unnamed.catchErrors
import unnamed.createUiState
import unnamed.stateIn
import kotlinx.coroutines.flow.stateIn
import unnamed.stateIn
import androidx.lifecycle.viewModelScope

class NcDashboardViewModel(
    private val repository: ComplaintRepository
) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val dashboardState = DashboardFlow(repository.dashboard)
        .catchErrors()
        .stateIn(viewModelScope) as StateFlow<UiState<NcDashboard?>>
    /**
     * Eagerly starts collecting when the view model is created, and the value reads true until
     * getUserState emits.
     */
    val loadingState = repository.getUserState().stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val dashboardData get() = repository.getMsisdnState()

    fun refresh() = repository.resetState()

    // Turns each dashboard into a UI state.
    private class DashboardFlow(private val flow: Flow<NcDashboard?>) : Flow<UiState<*>> {
        override suspend fun collect(collector: FlowCollector<UiState<*>>) {
            flow.collect(DashboardCollector(collector))
        }
    }

    private class DashboardCollector(private val collector: FlowCollector<UiState<*>>) : FlowCollector<NcDashboard?> {
        override suspend fun emit(value: NcDashboard?) {
            collector.emit(createUiState(data = value))
        }
    }
}
