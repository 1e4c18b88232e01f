/*
 * Holds the immutable screen state for a shop locator: loading, the selected region and area,
 * dialog visibility, closed-shop messaging, and the region, marker and shop lists with the
 * selected shop.
 */
package unnamed

import mm.cws.telenor.app.point_system.data.model.storeLocator.Area
import mm.cws.telenor.app.point_system.data.model.storeLocator.Region

/**
 * Defaults start in loading with nothing chosen and index 0; flipping the trigger Boolean makes a
 * copy unequal even when the index stays the same.
 */
data class ShopLocatorUiState(
    val isLoading: Boolean = true,
    val selectedRegionName: String? = null ,
    val selectedAreaName: String? = null,
    val isShowRegionDialog: Boolean = false,
    val isShowAreaDialog: Boolean = false,
    val isShopClose: Boolean = false,
    val shopMessage: String ="",
    val region: List<Region> = emptyList(),
    val allShopLatLang: List<Area> = emptyList(),
    val area: List<ShopMarkerData> = emptyList(),
    val shopList: List<ShopItemUiData> = emptyList(),
    val selectedShop : ShopItemUiData?= null,
    val selectedShopIndex : Int = 0,
    val selectedShopIndexUpdateTrigger : Boolean = false,

    )
