/*
 * Builds a state flow of UI states for one complaint, found in the repository by identifier.
 * ComplaintDetailFlow wraps the downstream collector in ComplaintDetailCollector, so each
 * complaint, null included, becomes a UI state before catchErrors and stateIn.
 */
package mm.cws.telenor.app.networkComplain.viewModel

import mm.cws.telenor.app.networkComplain.data.model.NcComplain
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

class NcComplaintDetailViewModel(
    private val repository: ComplaintRepository
) : ViewModel() {

    /**
     * Each call builds a new flow and a new state flow in viewModelScope, and nothing caches them,
     * so two calls with the same identifier give two separate state flows.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadComplaint(identifier: String?) = ComplaintDetailFlow(repository.getComplaintFlow(identifier))
        .catchErrors()
        .stateIn(viewModelScope) as StateFlow<UiState<NcComplain?>>

    // Turns each complaint into a UI state.
    private class ComplaintDetailFlow(private val flow: Flow<NcComplain?>) : Flow<UiState<*>> {
        override suspend fun collect(collector: FlowCollector<UiState<*>>) {
            flow.collect(ComplaintDetailCollector(collector))
        }
    }

    private class ComplaintDetailCollector(private val collector: FlowCollector<UiState<*>>) : FlowCollector<NcComplain?> {
        override suspend fun emit(value: NcComplain?) {
            collector.emit(createUiState(data = value))
        }
    }
}
