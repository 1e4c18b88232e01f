package mm.cws.telenor.app.networkComplain.viewModel

import mm.cws.telenor.app.networkComplain.data.model.NcComplaintType
import mm.cws.telenor.app.networkComplain.data.model.NcDashboard
import mm.cws.telenor.app.networkComplain.data.model.NcSubOption
import unnamed.ComplaintRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import unnamed.UiState
import androidx.lifecycle.ViewModel
import unnamed.catchErrors
import unnamed.createUiState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.stateIn
import androidx.lifecycle.viewModelScope

class NcForm1ViewModel(
    private val repository: ComplaintRepository
) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val formState = FormFlow(repository.dashboard)
        .catchErrors()
        .stateIn(viewModelScope) as StateFlow<UiState<List<NcComplaintType>>>

    /**
     * selectComplaintType looks names up in this list, so it must be filled before any selection
     * takes effect.
     */
    var complaintTypes by mutableStateOf<List<NcComplaintType>>(emptyList())
    var subOptions by mutableStateOf<List<NcSubOption>>(emptyList())
    var nestedOptions by mutableStateOf<List<String>>(emptyList())
    var selectedComplaintType by mutableStateOf<NcComplaintType?>(null)
    var selectedSubOption by mutableStateOf<NcSubOption?>(null)
    var extraDetail by mutableStateOf<String?>(null)
    var msisdn by mutableStateOf<String?>(null)
    var description by mutableStateOf<String?>(null)
    /** The date (d/M/yyyy) and time (HH:mm:ss) from the form's pickers. */
    var dateStr by mutableStateOf<String?>(null)
    var timeStr by mutableStateOf<String?>(null)

    fun updateMsisdn(msisdn: String) {
        this.msisdn = msisdn
    }

    fun updateDescription(description: String) {
        this.description = description
    }

    /**
     * Reselecting the current name does nothing. A new name clears the chosen sub option and extra
     * detail; an unknown name leaves no type and no sub options.
     */
    fun selectComplaintType(name: String) {
        if (selectedComplaintType?.name != name) {
            selectedComplaintType = complaintTypes.firstOrNull { it.name == name }
            subOptions = selectedComplaintType?.subOption ?: emptyList()
            selectedSubOption = null
            nestedOptions = emptyList()
            extraDetail = null
        }
    }

    fun updateExtraDetail(extraDetail: String) {
        this.extraDetail = extraDetail
    }

    /**
     * An unknown name leaves no sub option and empty nestedOptions.
     */
    fun selectSubOption(name: String) {
        if (selectedSubOption?.name != name) {
            selectedSubOption = subOptions.firstOrNull { it.name == name }
            nestedOptions = selectedSubOption?.subArea ?: emptyList()
            extraDetail = null
        }
    }

    /**
     * Each !! throws NullPointerException if that field is unset, so all selections, the date and
     * the time must be filled first (the form checks them). Saved as the draft of [msisdn].
     */
    fun submit(msisdn: String) {
        repository.saveComplaintDetails(
            msisdn = msisdn,
            complaintType = selectedComplaintType?.name!!,
            subOption = selectedSubOption?.name!!,
            subArea = extraDetail!!,
            date = dateStr!!,
            time = timeStr!!
        )
    }

    // Turns each dashboard into a UI state holding its complaint types.
    private class FormFlow(private val flow: Flow<NcDashboard?>) : Flow<UiState<*>> {
        override suspend fun collect(collector: FlowCollector<UiState<*>>) {
            flow.collect(FormCollector(collector))
        }
    }

    private class FormCollector(private val collector: FlowCollector<UiState<*>>) : FlowCollector<NcDashboard?> {
        override suspend fun emit(value: NcDashboard?) {
            collector.emit(createUiState(data = value?.type))
        }
    }
}
