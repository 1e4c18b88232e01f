/*
 * Holds one shop's display data; distance, msg and isClosed are var, so they can change after
 * creation.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

data class ShopItemUiData(val name: String,
                          val latLong: LatLng,
                          val phone: String,
                          val address: String,
                          var distance: String,
                          var msg:String,
                          var isClosed:Boolean)
