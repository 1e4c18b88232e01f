package mm.cws.telenor.app.mvp.model.telenor_zay

import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging
import com.google.gson.annotations.SerializedName

/** Data model of a single partner entry. */
data class PartnerX(
	@field:SerializedName("isExternal")
	var isExternal: Int? = null,
	@field:SerializedName("link")
	var link: String? = null,
	@field:SerializedName("name")
	var name: String? = null,
	@field:SerializedName("partnerId")
	var partnerId: Int? = null,
	@field:SerializedName("partnerImage")
	var partnerImage: ImageModel? = null,
	@field:SerializedName("consentPopUpForCharging")
	var consentPopUpForCharging: ConsentPopUpForCharging? = null,
	@field:SerializedName("offerName")
	var offerName: String? = null,
	@field:SerializedName("validity")
	var validity: String? = null,
	@field:SerializedName("claimText")
	var claimText: String? = null
)
