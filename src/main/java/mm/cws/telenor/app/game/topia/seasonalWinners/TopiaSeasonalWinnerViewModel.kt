/*
 * Fetches seasonal-winner history into a state flow and exposes views of it as LiveData. Until
 * loadSeasons is called, only the initial null is emitted.
 */
package mm.cws.telenor.app.game.topia.seasonalWinners

import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.apiservice.TopiaApiService
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaSeasonalWinnerData
import unnamed.CoroutineScopeContext
import unnamed.ViewModelScopes

class TopiaSeasonalWinnerViewModel(
    private val topiaApiService: TopiaApiService,
    private val ioDispatcher: CoroutineScopeContext,
) : AppApiViewModel() {

    private val winnerDataState = MutableStateFlow<TopiaSeasonalWinnerData?>(null)

    val seasons = winnerDataState.asLiveData(ioDispatcher)

    fun loadSeasons() {
        ViewModelScopes.getCoroutineScope(this).launch(ioDispatcher) {
            // Only the data replaces the state; the second callback value is ignored.
            topiaApiService.getSeasonalHistory().stateSource { data, _ ->
                winnerDataState.value = data
            }
        }
    }

    private val seasonData = winnerDataState.map {
        it?.seasonWinningList
    }

    /**
     * Because this is a getter, each access builds a new LiveData. Null seasons are dropped, so
     * S1, null, S2 gives [S1, S2], and no data gives an empty list.
     */
    val seasonNames get() = seasonData.map { seasonWinnings -> seasonWinnings?.mapNotNull { item -> item?.season } ?: listOf() }.asLiveData(ioDispatcher)
    /**
     * Skips emissions where the list or that entry's winners are null.
     */
    fun getWinners(index: Int) = seasonData.mapNotNull { seasonWinnings -> seasonWinnings?.get(index)?.winners }.asLiveData(Dispatchers.IO)
}
