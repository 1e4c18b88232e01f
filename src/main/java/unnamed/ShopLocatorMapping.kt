package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import mm.cws.telenor.app.point_system.data.model.storeLocator.Region
import mm.cws.telenor.app.point_system.data.model.storeLocator.Shop

/** A shop's marker on the map. */
data class ShopMarkerData(val latLng: LatLng, val title: String?)

/** null when the shop has no position. */
fun Shop.toShopMarkerData(): ShopMarkerData? =
    if (lat == null || long == null) null else ShopMarkerData(LatLng(lat, long), name)

fun Shop.toShopItemUiData(): ShopItemUiData =
    ShopItemUiData(name ?: "", LatLng(lat ?: 0.0, long ?: 0.0), phone ?: "", addressEn ?: "", "", "", false)

/** Distance in km. */
class CalculateLocationUseCase {
    fun distanceBetween(from: Location, to: Location): Float = from.distanceTo(to) / 1000
}

/** The indices of the shop nearest to the location; null without a location or shops. */
class GetNearByShopUseCase {
    fun find(regions: List<Region>, location: Location?): NearestShop? {
        if (location == null) return null
        var best: NearestShop? = null
        var bestDistance = Float.MAX_VALUE
        regions.forEachIndexed { r, region ->
            region.area.orEmpty().forEachIndexed { a, area ->
                area.shop.orEmpty().forEachIndexed { s, shop ->
                    if (shop.lat != null && shop.long != null) {
                        val d = location.distanceTo(Location("").apply { latitude = shop.lat; longitude = shop.long })
                        if (d < bestDistance) { bestDistance = d; best = NearestShop(r, a, s) }
                    }
                }
            }
        }
        return best
    }
}
