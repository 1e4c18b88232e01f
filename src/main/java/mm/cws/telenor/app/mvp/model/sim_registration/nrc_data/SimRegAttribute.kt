/*
 * Gson model grouping the option lists read from one JSON object: id types, townships, nrcData
 * entries, OCR settings and second-image rules.
 */
package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property isSecondImageRequiredList maps to the JSON key isSecondImageRequired, and
 * every field stays null if its key is absent.
 */
data class SimRegAttribute(
    @SerializedName("idType")
    var idType: List<IdType>? = null,
    @SerializedName("townShip")
    var townShip: List<TownShip>? = null,
    @SerializedName("nrcData")
    var nrcData: List<Attribute>? = null,
    @SerializedName("ocrEnable")
    var ocrEnable: List<OcrEnable>? = null,
    @SerializedName("isVisaImageRequired")
    var isVisaImageRequired: Int? = null,
    @SerializedName("isSecondImageRequired")
    var isSecondImageRequiredList: List<IsSecondImageRequired>? = null
)
