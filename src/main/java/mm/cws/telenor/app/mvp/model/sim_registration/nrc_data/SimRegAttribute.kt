package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data

import unnamed.JsonName

/**
 * The property isSecondImageRequiredList reads JSON key "isSecondImageRequired".
 * isVisaImageRequired is a single Int, while the other fields are lists.
 */
data class SimRegAttribute(
    @JsonName("idType")
    var idType: List<IdType>? = null,
    @JsonName("townShip")
    var townShip: List<TownShip>? = null,
    @JsonName("nrcData")
    var nrcData: List<Attribute>? = null,
    @JsonName("ocrEnable")
    var ocrEnable: List<OcrEnable>? = null,
    @JsonName("isVisaImageRequired")
    var isVisaImageRequired: Int? = null,
    @JsonName("isSecondImageRequired")
    var isSecondImageRequiredList: List<IsSecondImageRequired>? = null
)
