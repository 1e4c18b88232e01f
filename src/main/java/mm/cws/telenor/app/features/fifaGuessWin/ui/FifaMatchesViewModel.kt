/*
 * Holds the state for the matches screens. Four UserActionConsumer loaders expose matches,
 * prediction submission, predictions and history, and two flags track refreshes. Matches load when
 * the view model is constructed. Predictions and history load only once unless explicitly
 * refreshed. Submitting a prediction reloads matches and, for events, refreshes getDasUseCase.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.FragmentRouter
import unnamed.PredictionDataSource
import unnamed.ConsumerState
import unnamed.UserActionConsumer
import unnamed.consumeAction
import unnamed.consumeActionWithState

class FifaMatchesViewModel(
    private val repository: PredictionDataSource,
    private val getDasUseCase: FragmentRouter
) : ViewModel() {
    
    val matchesLoader = UserActionConsumer()
    val predictLoader = UserActionConsumer()
    val predictionsLoader = UserActionConsumer()
    val historyLoader = UserActionConsumer()
    
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    
    private val _refreshing = MutableStateFlow(false)
    val refreshing = _refreshing.asStateFlow()
    
    init {
        loadMatches()
    }
    
    /**
     * Called from init and again after each prediction submission.
     */
    private fun loadMatches() {
        viewModelScope.consumeAction(matchesLoader) {
            repository.getMatches()
        }
    }
    
    fun loadPredictions(): Job = viewModelScope.launch {
        // Skip when the predictions are already loaded
        if(predictionsLoader.state.value is ConsumerState.Success) return@launch
        
        predictionsLoader.consumeActionWithState { repository.fetchPredictions() }
    }

    fun loadHistories(): Job = viewModelScope.launch {
        // Works like the guard in loadPredictions: an earlier Success returns at once, and any
        // other state fetches again.
        if(historyLoader.state.value is ConsumerState.Success) return@launch

        historyLoader.consumeActionWithState { repository.fetchHistories() }
    }

    fun submitPrediction(matchId: String, prediction: String, isEvent: Boolean) {
        viewModelScope.consumeAction(predictLoader) {
            // Matches reload and the event-only refresh start only after fetchData returns. The
            // event-only refresh runs in its own coroutine, so the result is returned without
            // waiting for it.
            val result = repository.fetchData(matchId, prediction)
            loadMatches()
            if (isEvent) {
                loadDas()
            }
            result
        }
    }
    
    fun refresh(): Job = viewModelScope.launch {
        _loading.value = true
        matchesLoader.consumeActionWithState { repository.getMatches() }
        
        // Load DAS only when nothing has been loaded yet
        if (getDasUseCase.dashboardFlow.value == null) {
           // loadDas launches a separate coroutine, so loading is cleared before that refresh
           // finishes.
           loadDas()
        }
        _loading.value = false
    }
    
    fun refreshPredictions(): Job = viewModelScope.launch {
        _refreshing.value = true
        // Unlike loadPredictions, this has no Success guard, so it always fetches again.
        predictionsLoader.consumeActionWithState { repository.fetchPredictions() }
        _refreshing.value = false
    }
    
    /**
     * Any Throwable from refresh(true) is caught and printed, so a failed refresh never reaches
     * the submission or refresh flow that started it.
     */
    private fun loadDas(): Job = viewModelScope.launch {
        try {
            getDasUseCase.refresh(true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
