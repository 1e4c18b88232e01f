/*
 * Loads the seasonal history from the repository on the injected dispatcher and keeps it in a
 * state flow. The state flow starts as null until a successful response arrives. From that flow it
 * derives LiveData for the tab titles and for the winners of one position. Each getter call builds
 * a new LiveData from the flow.
 */
package mm.cws.telenor.app.game.bikerush.seasonalWinners

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushSeasonalWinnerDataItem
import unnamed.BikeRushRepository

class BikeSeasonalWinnerViewModel(
    private val repository: BikeRushRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    private val winnersFlow = MutableStateFlow<List<BikeRushSeasonalWinnerDataItem>?>(null)

    fun fetchSeasonalHistory() {
        viewModelScope.launch(ioDispatcher) {
            val response = repository.getSeasonalHistory()
            // Only the data passed to this callback is stored; the meta value is ignored.
            executeCall(response) { data, meta ->
                winnersFlow.value = data
            }
        }
    }

    /**
     * Seasons of null or missing entries are dropped, so ["S1", null, "S2"] gives two tabs. A null
     * list gives an empty list.
     */
    fun getTotalTabs(): LiveData<List<String>> = winnersFlow.map { list -> list?.mapNotNull { it.season } ?: emptyList() }
        .asLiveData(ioDispatcher)

    /**
     * Emits nothing while the list or that item's winners are null. A position outside the list
     * makes get throw.
     */
    fun getWinnersByTabPosition(position: Int): LiveData<List<BikeRushSeasonalWinnerDataItem.Winner>> = winnersFlow.mapNotNull { list ->
        list?.get(position)?.winners
    }.asLiveData(Dispatchers.Main)
}
