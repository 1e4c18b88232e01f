/*
 * Exposes the coupon seasonal leaderboard as LiveData, built by resourceLiveData around a call to
 * the injected Topia API service; the fragment reads it once and keeps the result.
 */
package mm.cws.telenor.app.game.topia.grandprize

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.apiservice.TopiaApiService
import unnamed.resourceLiveData

@HiltViewModel
class TopiaGrandPrizeViewModel @Inject constructor(private val topiaApiService: TopiaApiService) : AppApiViewModel() {
    // A new request is started each time this is read.
    val couponLeaderBoard
        get() = resourceLiveData {
            topiaApiService.getCouponSeasonalLeaderBoard()
        }
}
