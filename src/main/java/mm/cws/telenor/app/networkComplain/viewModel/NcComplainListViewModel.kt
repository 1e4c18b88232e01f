/*
 * Exposes the complaint history from the repository's dashboard as a state flow for a list screen.
 * ComplainListFlow wraps each downstream collector in a ComplainListCollector, which receives
 * every dashboard the repository emits and emits a UI state built from that dashboard's
 * complainHistory. The chain then passes through catchErrors and stateIn on viewModelScope.
 */
package mm.cws.telenor.app.networkComplain.viewModel

import mm.cws.telenor.app.networkComplain.data.model.NcComplain
import mm.cws.telenor.app.networkComplain.data.model.NcDashboard
import unnamed.ComplaintRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import unnamed.UiState
import androidx.lifecycle.ViewModel
import unnamed.catchErrors
import unnamed.createUiState
import unnamed.stateIn
import androidx.lifecycle.viewModelScope

class NcComplainListViewModel(
    repository: ComplaintRepository
) : ViewModel() {
    /**
     * The chain is typed UiState<*>, so the unchecked cast restores the element type without any
     * runtime check.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState = ComplainListFlow(repository.dashboard)
        .catchErrors()
        .stateIn(viewModelScope) as StateFlow<UiState<List<NcComplain>>>

    // Turns each dashboard into a UI state holding its complaint history.
    private class ComplainListFlow(
        private val flow: Flow<NcDashboard?>
    ) : Flow<UiState<*>> {
        override suspend fun collect(collector: FlowCollector<UiState<*>>) {
            flow.collect(ComplainListCollector(collector))
        }
    }

    private class ComplainListCollector(
        private val collector: FlowCollector<UiState<*>>
    ) : FlowCollector<NcDashboard?> {
        override suspend fun emit(value: NcDashboard?) {
            // A null dashboard passes data = null to createUiState, not an empty list.
            collector.emit(createUiState(data = value?.complainHistory))
        }
    }
}
