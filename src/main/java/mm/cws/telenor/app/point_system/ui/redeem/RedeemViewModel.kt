/*
 * Exposes redeeming a reward as LiveData. The item is turned into a request body with getAsReqBody
 * and passed to redeemPoints. The resulting flow goes through trackProgress and toResultOnlyFlow.
 */
package mm.cws.telenor.app.point_system.ui.redeem

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.composeCommon.toResultOnlyFlow
import mm.cws.telenor.app.point_system.data.model.Redeem
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import mm.cws.telenor.app.point_system.data.model.getAsReqBody
import unnamed.PointRepository

class RedeemViewModel(
    private val pointRepo: PointRepository,
) : AppApiViewModel() {

    /**
     * With SharingStarted.Lazily, the upstream starts at the first observer and stays shared in
     * viewModelScope until the ViewModel is cleared. Each call builds a separate chain.
     */
    fun redeem(rewardsItem: RewardsItem): LiveData<Redeem?> {
        return pointRepo.redeemPoints(rewardsItem.getAsReqBody())
            .trackProgress<Redeem>()
            .toResultOnlyFlow()
            .shareIn(viewModelScope, SharingStarted.Lazily)
            .asLiveData()
    }

}
