/*
 * Gson-mapped description of one offer amount, pairing a numeric offerVolume with its unit code
 * and unit text, plus free-form label and type strings, all null when their keys are missing.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

data class OfferPackDetail(
    @SerializedName("label")  val label: String? = null,
    @SerializedName("offerVolume") val offerVolume: Double? = null,
    @SerializedName("offerVolumeUnit") val offerVolumeUnit: String? = null,
    @SerializedName("offerVolumeUnitText")  val offerVolumeUnitText: String? = null,
    @SerializedName("type")  val type: String? = null
)
