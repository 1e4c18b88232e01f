package mm.cws.telenor.app.mvp.model.telenor_zay

import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging
import unnamed.JsonName

/** Data model of a single partner entry. */
data class PartnerX(
	@field:JsonName("isExternal")
	var isExternal: Int? = null,
	@field:JsonName("link")
	var link: String? = null,
	@field:JsonName("name")
	var name: String? = null,
	@field:JsonName("partnerId")
	var partnerId: Int? = null,
	@field:JsonName("partnerImage")
	var partnerImage: ImageModel? = null,
	@field:JsonName("consentPopUpForCharging")
	var consentPopUpForCharging: ConsentPopUpForCharging? = null,
	@field:JsonName("offerName")
	var offerName: String? = null,
	@field:JsonName("validity")
	var validity: String? = null,
	@field:JsonName("claimText")
	var claimText: String? = null
)
