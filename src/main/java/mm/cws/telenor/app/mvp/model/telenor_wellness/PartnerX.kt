package mm.cws.telenor.app.mvp.model.telenor_wellness

import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging
import unnamed.JsonName

/**
 * Every field defaults to null, so absent JSON keys stay null; isExternal is read as an Int, not a
 * Boolean.
 */
data class PartnerX(
    @JsonName("consentPopUpForCharging")
    var consentPopUpForCharging: ConsentPopUpForCharging? = null,
    @JsonName("details")
    var details: String? = null,
    @JsonName("isExternal")
    var isExternal: Int? = null,
    @JsonName("link")
    var link: String? = null,
    @JsonName("name")
    var name: String? = null,
    @JsonName("partnerId")
    var partnerId: Int? = null,
    @JsonName("partnerImage")
    var partnerImage: PartnerImage? = null,
)
