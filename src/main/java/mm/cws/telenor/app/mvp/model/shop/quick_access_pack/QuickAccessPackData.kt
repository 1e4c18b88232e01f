/*
 * Pairs a list of PackData with an optional Popup, both parsed from JSON and left null when
 * absent.
 */
package mm.cws.telenor.app.mvp.model.shop.quick_access_pack

import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import com.google.gson.annotations.SerializedName

data class QuickAccessPackData (
  @SerializedName("packs" ) val packs : List<PackData>? = null,
  @SerializedName("popup" ) val popup : Popup?          = null
)
