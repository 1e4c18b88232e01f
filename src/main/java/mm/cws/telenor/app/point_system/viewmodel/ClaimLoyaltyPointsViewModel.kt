/*
 * Loads claimable loyalty points into a caller-supplied StateLiveData and submits point claims to
 * the same repository. A claim that ends in Error or Success calls refresh(true) on the list
 * observer.
 */
package mm.cws.telenor.app.point_system.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.composeCommon.toResultOnlyFlow
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.point_system.data.model.ClaimPointItem
import mm.cws.telenor.app.point_system.data.model.ClaimPoints
import unnamed.LiveDataLoader
import unnamed.PointRepository
import unnamed.StateLiveData

class ClaimLoyaltyPointsViewModel(
    private val pointSystemRepo: PointRepository
) : AppApiViewModel() {

    val observer: LiveDataLoader = object : LiveDataLoader {
        override fun load(liveData: StateLiveData) {
            // Each load call starts a new coroutine and publishes every emitted state. An earlier
            // collection is not cancelled.
            viewModelScope.launch {
                pointSystemRepo.getClaimPointList()
                    .trackProgress<ClaimPoints?>()
                    .collect { liveData.publish(it) }
            }
        }
    }

    /**
     * With SharingStarted.Lazily, the claim starts at the first collector and stays shared until
     * viewModelScope ends. Later collectors therefore see the same request; another claim needs
     * another call.
     */
    fun claimPoints(claimPointItem: ClaimPointItem) = pointSystemRepo.claimPoint(claimPointItem).trackProgress<Message?>()
        .onEach {
            if (it is CommonState.Error || it is CommonState.Success) {
                observer.refresh(true)
            }
        }.toResultOnlyFlow().shareIn(viewModelScope, SharingStarted.Lazily)
}
