package unnamed

import mm.cws.telenor.app.mvp.model.account.switchPlan.SwitchPlan
import mm.cws.telenor.app.mvp.model.home.all_balance.AllBalanceDataAttribute

/**
 * The all-balance screen's data: the balance with its packs, the rate cutters and VAS, and their
 * unsubscribes ([OfferRemoteRepository] is the app's implementation).
 */
interface OfferRepository {
    suspend fun unsubscribeRateCuter(offerId: String): ApiResult<SwitchPlan>

    suspend fun fetchRateCuter(): ApiResult<RateCutterData?>

    suspend fun unsubscribeVas(offerId: String, serviceAction: Int): ApiResult<SwitchPlan>

    suspend fun fetchAllBalance(): ApiResult<AllBalanceDataAttribute?>
}
