package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

/**
 * offerVolume is numeric; offerVolumeUnit and offerVolumeUnitText are separate strings alongside
 * it, and every field may be null.
 */
data class OfferPackDetail(
    @JsonName("label")  val label: String? = null,
    @JsonName("offerVolume") val offerVolume: Double? = null,
    @JsonName("offerVolumeUnit") val offerVolumeUnit: String? = null,
    @JsonName("offerVolumeUnitText")  val offerVolumeUnitText: String? = null,
    @JsonName("type")  val type: String? = null
)
