/*
 * Maps the shared dashboard to its terms text for display, and passes the user's accept choice to
 * the repository.
 */
package mm.cws.telenor.app.networkComplain.viewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.ComplaintRepository
import unnamed.UiState
import androidx.lifecycle.ViewModel
import unnamed.catchErrors
import unnamed.toUiStateFlow
import androidx.lifecycle.viewModelScope

class NcTncViewModel(
    private val repository: ComplaintRepository,
) : ViewModel() {

    /**
     * A null dashboard, or one whose tnc is null, yields null inside the UiState.
     */
    val tncState: StateFlow<UiState<String?>> = repository.dashboard
        .map { it?.tnc }
        .toUiStateFlow(viewModelScope)

    fun acceptTnc(isAccepted: Boolean) = viewModelScope.launch {
        repository.setFlagAndEmit(isAccepted)
    }
}
