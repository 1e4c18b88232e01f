/*
 * Loads top-up history through TopUpHistoryContract and exposes the result as three read-only
 * StateFlows: items, loading and error. loadHistory sets loading, awaits the repository, then
 * writes the data or the error and clears loading. The fragment reads these flows to choose what
 * to draw.
 */
package mm.cws.telenor.app.topup.topupHistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.responsemodel.topupHistory.TopUpHistoryData
import mm.cws.telenor.app.data.model.ApiError
import unnamed.ApiResult
import unnamed.TopUpHistoryContract

@HiltViewModel
class TopupHistoryViewModel @Inject constructor(private val topupHistoryRepository: TopUpHistoryContract) : ViewModel() {

    /**
     * Null means nothing has loaded yet, which is kept apart from an empty list even though the
     * screen shows both as empty.
     */
    private val historyItems = MutableStateFlow<List<TopUpHistoryData>?>(null)
    val historyItemsFlow = historyItems.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    private val errorState = MutableStateFlow<ApiError?>(null)
    val errorFlow = errorState.asStateFlow()

    /**
     * Each call launches a new coroutine and does not cancel earlier ones, so overlapping calls
     * can finish in either order.
     */
    fun loadHistory() {
        viewModelScope.launch {
            loadingState.value = true
            when (val response = topupHistoryRepository.getTopUpHistory()) {
                is ApiResult.ApiSuccess -> {
                    historyItems.value = response.data
                    errorState.value = null
                    loadingState.value = false
                }

                is ApiResult.ApiFailure -> {
                    // Items from an earlier success are kept. The error takes precedence only
                    // because the screen checks it before the list.
                    errorState.value = response.resolvedError
                    loadingState.value = false
                }
            }
        }
    }
}
