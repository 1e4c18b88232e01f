/*
 * Exposes the seasonal Bike Rush leaderboard as LiveData that asks the repository again each time
 * refresh sets the trigger. Init fires the trigger once, so the first observer gets a load without
 * calling refresh.
 */
package mm.cws.telenor.app.game.bikerush.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushSeasonalLeaderboardData
import mm.cws.telenor.app.data.model.ApiResponse

import repository.BikeRushRepository

class BikeRushLeaderboardViewModel(
    private val bikeRushRepository: BikeRushRepository
) : BaseViewModel() {

    private val refreshTrigger = MutableLiveData<Unit>()

    val leaderboardData: LiveData<Resource<ApiResponse<BikeRushSeasonalLeaderboardData>>> =
        Transformations.switchMap(refreshTrigger) {
            bikeRushRepository.getSeasonalLeaderboard()
        }

    /**
     * Must stay below the properties, because initialisers run in declaration order and
     * refreshTrigger is still null above them.
     */
    init {
        refresh()
    }

    fun refresh() {
        refreshTrigger.value = Unit
    }
}
