/*
 * Holds one partner entry read by Gson from JSON; each @SerializedName key maps to a mutable
 * nullable field that defaults to null.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class PartnerX(
    @SerializedName("consentPopUpForCharging")
    var consentPopUpForCharging: ConsentPopUpForCharging? = null,
    @SerializedName("details")
    var details: String? = null,
    @SerializedName("isExternal")
    var isExternal: Int? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("partnerId")
    var partnerId: Int? = null,
    @SerializedName("partnerImage")
    var partnerImage: PartnerImage? = null,
)
