/*
 * Holds the EPL dashboard load state in a state flow that starts as Idle, and exposes it as
 * LiveData and as a shared flow whose mapping step runs on the Default dispatcher.
 */
package mm.cws.telenor.app.cinema.epl.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.cinema.epl.data.network.EplApiService
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.composeCommon.mapTo
import mm.cws.telenor.app.cinema.epl.data.network.response.EplDashboardResponseRaw

class EplDashBoardViewModel(
    private val apiService: EplApiService
) : AppApiViewModel() {
    private val mutableState: MutableStateFlow<CommonState<EplDashboardResponseRaw>> =
        MutableStateFlow(CommonState.Idle)
    /**
     * asLiveData collects the state flow only while the LiveData has active observers, and gives
     * each new observer the current value.
     */
    private val stateLiveData = mutableState.asLiveData()
    /**
     * Lazily starts one upstream collection at the first subscriber and keeps it until
     * viewModelScope is cancelled; with no replay, late subscribers see only later states.
     */
    private val sharedState: Flow<CommonState<Nothing>> = mutableState
        .map { state ->
            // Success payloads are not mapped: the transform always throws.
            state.mapTo { successData: EplDashboardResponseRaw ->
                val distinctItems = LinkedHashSet<Any>()
                throw NullPointerException()
            }
        }
        .flowOn(Dispatchers.Default)
        .shareIn(viewModelScope, SharingStarted.Lazily)
}
