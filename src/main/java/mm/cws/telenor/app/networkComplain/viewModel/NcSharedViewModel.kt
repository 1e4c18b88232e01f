/*
 * Exposes the repository's dashboard and terms-accepted flows as StateFlows on viewModelScope,
 * plus a local submit flag; refresh and onCleared only forward to the repository, so resetting and
 * clearing are left to it.
 */
package mm.cws.telenor.app.networkComplain.viewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.networkComplain.data.model.NcDashboard
import unnamed.ComplaintRepository
import unnamed.UiState
import androidx.lifecycle.ViewModel
import unnamed.catchErrors
import unnamed.toUiStateFlow
import androidx.lifecycle.viewModelScope

class NcSharedViewModel(
    private val repository: ComplaintRepository,
) : ViewModel() {

    val dashboardState: StateFlow<UiState<NcDashboard?>> =
        repository.dashboard
            .toUiStateFlow(viewModelScope)

    /**
     * Collected eagerly from construction on, and reads true until the repository's first value
     * arrives.
     */
    val tncAcceptedState: StateFlow<Boolean> = repository.getUserState().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true
    )

    private val mutableSubmitState = MutableStateFlow(false)
    val submitState: StateFlow<Boolean> = mutableSubmitState

    /**
     * A StateFlow skips a value equal to its current one, so repeating the same result does not
     * notify collectors again.
     */
    fun submitFlag(isSuccess: Boolean) = viewModelScope.launch {
        mutableSubmitState.emit(isSuccess)
    }

    fun refresh() {
        repository.resetState()
    }

    override fun onCleared() {
        super.onCleared()
        repository.clearAll()
    }
}
