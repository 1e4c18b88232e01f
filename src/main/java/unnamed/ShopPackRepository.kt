/*
 * Fetches alerts, makes pack purchases and looks up shop packs, handing network work to
 * UnitedGameRepository and converting responses to Alert. Packs are kept in an in-memory map keyed
 * by category. The map is seeded from RevampCache on first use and refilled from the remote source
 * on a miss, and loadPack runs on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.Purchase
import mm.cws.telenor.app.game.united.data.remote.model.RemoteAlert
import mm.cws.telenor.app.mvp.model.shop.AttributePacksRevamp
import mm.cws.telenor.app.mvp.model.shop.Pack

class ShopPackRepository(
    private val remoteDataSource: UnitedGameRepository,
) : AlertCleaner,
    PackSource {
    /**
     * Maps a category name to its pack list; each category is stored whole, and nothing removes
     * entries.
     */
    private val packCache = mutableMapOf<String, List<Pack>>()
    val alertFlow get() = remoteDataSource.alertFlow
    val purchaseFlow get() = remoteDataSource.loadingFlow

    override fun clearAlert(): Boolean = remoteDataSource.clearAlert()

    suspend fun fetchAlert(): Alert? = remoteDataSource.getBoosterLife()?.toAlert()

    suspend fun fetchPurchaseAlert(
        purchase: Purchase,
        isSpecialPack: Boolean,
    ): Alert? {
        // A purchase that cannot be mapped to a request yields null without any network call.
        val purchaseRequest = PurchaseDataMapper.toRemoteRequest(purchase) ?: return null
        val purchasePackResponse: RemoteAlert? =
            if (!isSpecialPack) {
                remoteDataSource.purchaseGamePack(purchaseRequest)
            } else {
                remoteDataSource.purchaseSpecialLife(purchaseRequest)
            }

        return purchasePackResponse?.toAlert()
    }

    // Looks in the cache first and only hits the remote source when the pack is missing.
    suspend fun loadPack(
        category: String,
        name: String,
    ): Pack? =
        withContext(Dispatchers.IO) {
            // The first call seeds the map from the persisted revamp, which avoids a network trip
            // if it already holds the pack.
            if (packCache.isEmpty()) {
                val revamp = RevampCache.load()
                if (revamp != null) storeRevamp(revamp)
            }

            findPack(category, name)?.let { return@withContext it }

            // Promo packs come from their own endpoint, and only that category is replaced; any
            // other category refreshes and persists the revamp, overwriting every category it
            // contains.
            if (category != "promo") {
                val revamp = remoteDataSource.getOtherPacks()
                if (revamp != null) {
                    RevampCache.save(revamp)
                    storeRevamp(revamp)
                }
            } else {
                val packs = remoteDataSource.getPromoPacks()
                if (packs != null) storePackList(packs, category)
            }

            // Still null when the refresh returned nothing or the fresh data lacks the pack.
            findPack(category, name)
        }

    private fun findPack(
        category: String,
        name: String,
    ): Pack? {
        val packs = packCache[category] ?: return null
        return buildPack(packs, name = name)
    }

    private fun storePackList(
        packs: List<Pack>,
        category: String,
    ) {
        packCache[category] = packs
    }

    private fun storeRevamp(revamp: AttributePacksRevamp) {
        packCache.putAll(revamp.toPackMap())
    }
}
