package unnamed

import kotlinx.coroutines.flow.Flow
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.model.shop.quick_access_pack.QuickAccessPackData
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.SimRegAttribute

/**
 * The pack shop's repository (ShopRepositoryImpl): the pack lists as flows, the external and
 * detail lookups, and the purchase.
 */
interface PackApi {
    suspend fun activatePack(activateUrl: String, offerId: String?, serviceId: String?): ApiResult<ApiResponse<List<PackData>>>

    fun clearCache()

    /** Defaults: packId "pack", period "last_30_days", channel "v1"; msisdn is never defaulted. */
    suspend fun fetchUsageHistory(
        quickLink: String?,
        startDate: String? = "pack",
        endDate: String? = "last_30_days",
        historyType: String? = "v1"
    ): ApiResult<List<CountryItem>>

    suspend fun getNrcData(): ApiResult<SimRegAttribute?>

    suspend fun getPackDetails(quickLinkUrl: String?, offerId: String?): ApiResult<ApiResponse<PackData>?>

    suspend fun getQuickLinkPacks(lang: String, quickLinkId: String?): QuickAccessPackData?

    suspend fun getUserPacks()

    fun isAmountValid(amount: Double?): Boolean

    val packsFlow: Flow<AllPacksState?>

    /** A force of false keeps data already loaded. */
    suspend fun refreshPacks(force: Boolean = false)

    val usageFlow: Flow<TagPacksState?>

    suspend fun submitRequest(request: PackPurchaseRequest): LockResult<Pair<Int?, BuyPackDataAttribute?>>
}
