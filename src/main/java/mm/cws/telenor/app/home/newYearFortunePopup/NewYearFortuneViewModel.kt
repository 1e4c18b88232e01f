/*
 * Exposes one UI state that merges the repository's loading, popup-data and error flows into a
 * FortuneState, starting from a default FortuneState. Collecting the state starts the popup data
 * fetch. The shared state stays active while it has subscribers and for five seconds after the
 * last one leaves. When the view model is cleared, it asks the repository to clear the popup data.
 */
package mm.cws.telenor.app.home.newYearFortunePopup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import unnamed.FortuneState
import unnamed.NewYearFortuneRepository

class NewYearFortuneViewModel(
    private val repository: NewYearFortuneRepository,
):ViewModel() {
    val uiState : StateFlow<FortuneState> =
        combine(repository.getLoadingFlow(), repository.getPopupDataFlow(),repository.getErrorFlow()){
            loading,fortuneData,error->
            FortuneState(loading=loading,data=fortuneData,error=error)
        }.onStart {
            // This runs each time the combined upstream starts, so a subscriber that returns after
            // the 5000 ms timeout causes another fetch.
            repository.fetchNewYearFortunePopupData()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), FortuneState())


    override fun onCleared() {
        super.onCleared()
        repository.clearNewYearFortunePopupData()
    }
}
