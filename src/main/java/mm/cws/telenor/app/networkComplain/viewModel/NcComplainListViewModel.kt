package mm.cws.telenor.app.networkComplain.viewModel

import mm.cws.telenor.app.networkComplain.data.model.NcDashboard
import unnamed.ComplaintRepository
import unnamed.Flow
import unnamed.FlowCollector
import unnamed.UiState
import unnamed.ViewModel
import unnamed.catchErrors
import unnamed.createUiState
import unnamed.stateInScope
import unnamed.viewModelScope

class NcComplainListViewModel(
    repository: ComplaintRepository
) : ViewModel() {
    /**
     * Complaint history of the latest dashboard, with errors handled before the state is held in
     * viewModelScope.
     */
    val uiState = ComplainListFlow(repository.getDashboardFlow())
        .catchErrors()
        .stateInScope(viewModelScope)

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
            // A null dashboard still emits a state, with null as successData, rather than being
            // skipped.
            collector.emit(createUiState(successData = value?.complainHistory))
        }
    }
}
