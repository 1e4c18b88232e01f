package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.Shop
import mm.cws.telenor.app.game.united.data.model.ShopItem

/**
 * The Toh Toh United shop over [UnitedGameRepository]: its items by category (`tohtohunited/shops`),
 * an item bought with the main balance (`tohtohunited/shop/purchase`), and the remote source's loading
 * and alert.
 */
class ShopRepository(private val remoteDataSource: UnitedGameRepository) : AlertCleaner {
    private val shops = MutableStateFlow<List<Shop>?>(null)

    fun loadingFlow(): Flow<Boolean> = remoteDataSource.loadingFlow

    fun alertFlow(): Flow<Alert?> = remoteDataSource.alertFlow

    fun shopItemsFlow(): Flow<List<Shop>?> = shops

    suspend fun loadShop() {
        val remote = remoteDataSource.getShop() ?: return
        shops.value = remote.map { shop ->
            Shop(shop.categoryName, shop.items?.map {
                ShopItem(it.isPurchased == 1, it.inUse == 1, it.id, it.title, it.images, it.price, it.unit,
                    it.validity, it.validityLeft, it.itemType, it.shopCode)
            })
        }
    }

    /** Buys the item [id]: the reply's message, or null when it failed (the failure is in [alertFlow]). */
    suspend fun fetchAlert(id: Int): Alert? = remoteDataSource.purchaseShopItem(id)?.toAlert()

    override fun clearAlert(): Boolean = remoteDataSource.clearAlert()
}
