/*
 * Gives the point-system screens access to the remote point API and to locally stored star data.
 * Several API calls are returned directly as suspend results, and the rest are wrapped in the
 * resourceFlow or resourceLiveData builders. Star data is tied to the session pref key from
 * HomeSessionManager: saveStarInfo writes under that key, and observeStarStatus picks out that
 * key's entry.
 */
package unnamed

import android.content.Context
import mm.cws.telenor.app.mvp.model.home.StarInfo
import mm.cws.telenor.app.point_system.data.PointSystemApi
import mm.cws.telenor.app.point_system.data.model.ClaimPointItem
import mm.cws.telenor.app.point_system.data.model.ClaimPointRequest
import mm.cws.telenor.app.point_system.data.model.RedeemReqBody

class PointRepository(
    private val pointApi: PointSystemApi,
    private val starDataStore: StarDataStore,
    private val dataManager: HomeSessionManager,
    private val context: Context
) {
    fun getPointSystemPacks() = resourceFlow {
        pointApi.pointSystemPacks()
    }

    suspend fun getPointDetails() = pointApi.details()

    suspend fun getPointSettings() = pointApi.settings()

    fun getClaimPointList() = resourceFlow {
        pointApi.claimPointList()
    }

    fun getDashboard() = resourceLiveData {
        pointApi.dashboard()
    }

    fun getHistory() = resourceLiveData {
        pointApi.history()
    }

    suspend fun refreshStarData() {
        starDataStore.refresh()
    }

    /**
     * The pref key is read again on every upstream emission, not once here, so a later change of
     * session key affects the values that follow.
     */
    fun observeStarStatus() = StarStatusFlow(
        upstream = starDataStore.starStatusFlow(),
        dataManager = dataManager
    )

    fun redeemPoints(reqBody: RedeemReqBody) = resourceFlow {
        pointApi.redeem(reqBody)
    }

    /**
     * If the item has no id, an Exception carrying the localized generic error text is thrown
     * inside the builder block before any request is sent.
     */
    fun claimPoint(claimPointItem: ClaimPointItem) = resourceFlow {
        pointApi.claimPoint(
            body = ClaimPointRequest(
                id = claimPointItem.id ?: throw Exception(
                    context.getString(R.string.something_went_wrong)
                )
            )
        )
    }

    suspend fun saveStarInfo(info: StarInfo) {
        // When no pref key exists, nothing is saved, because there is no entry to store the info
        // under.
        val prefKey = dataManager.getPrefKey() ?: return
        starDataStore.saveStarInfo(prefKey, info)
    }
}
