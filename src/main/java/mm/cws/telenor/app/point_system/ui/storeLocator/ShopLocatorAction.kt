/*
 * Each action is a data class that carries what the screen needs in order to act: an error,
 * coordinates or a phone number.
 */
package mm.cws.telenor.app.point_system.ui.storeLocator

import com.google.android.gms.maps.model.LatLng
import mm.cws.telenor.app.data.model.ApiError

/** What the shop locator asks its screen to do. */
sealed interface ShopLocatorAction {
    data class ShowError(val errorResult: ApiError) : ShopLocatorAction
    data class OpenMap(val shopLocatorStoreData: LatLng) : ShopLocatorAction
    data class CallPhone(val phoneNumber: String) : ShopLocatorAction
    data class Query(val phoneNumber: String) : ShopLocatorAction
    data class Location(val latLng: LatLng) : ShopLocatorAction
}
