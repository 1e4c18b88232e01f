/*
 * Defines every input the shop locator view model's onEvent accepts: a wrapped one-off action,
 * dialog open and close signals, a refresh, and the user picking an area, a region or a shop
 * (which may be null).
 */
package mm.cws.telenor.app.point_system.ui.storeLocator

import mm.cws.telenor.app.point_system.data.model.storeLocator.Area
import mm.cws.telenor.app.point_system.data.model.storeLocator.Region
import unnamed.ShopItemUiData

sealed interface ShopLocatorEvent {
    data class Action(val action: ShopLocatorAction) : ShopLocatorEvent
    object Reset : ShopLocatorEvent
    object Refresh : ShopLocatorEvent
    object Search : ShopLocatorEvent
    object Dismiss : ShopLocatorEvent
    object Back : ShopLocatorEvent
    data class OnSelectArea(val area: Area) : ShopLocatorEvent
    data class OnSelectRegion(val region: Region) : ShopLocatorEvent
    data class OnSelectShop(val selectedShop: ShopItemUiData?) : ShopLocatorEvent
}
