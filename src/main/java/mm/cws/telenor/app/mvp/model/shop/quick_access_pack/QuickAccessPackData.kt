package mm.cws.telenor.app.mvp.model.shop.quick_access_pack

import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import unnamed.JsonName

/**
 * Both fields default to null, not empty; check before iterating packs.
 */
data class QuickAccessPackData (
  @JsonName("packs" ) val packs : List<PackData>? = null,
  @JsonName("popup" ) val popup : Popup?          = null
)
