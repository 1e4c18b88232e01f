package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Volumes and validity are strings, some paired with a separate unit field. Only price is numeric,
 * as a nullable Int. All fields default to null, so callers must handle absent keys.
 */
data class FnfOffer(

		@JsonName("bannerImage")
		var bannerImage: BannerImage? = null,

		@JsonName("confirmText")
		var confirmText: String? = null,

		@JsonName("dataTotalVolume")
		var dataTotalVolume: String? = null,

		@JsonName("dataTotalVolumeUnit")
		var dataTotalVolumeUnit: String? = null,

		@JsonName("fnfType")
		var fnfType: String? = null,

		@JsonName("insuranceDetail")
		var insuranceDetail: String? = null,

		@JsonName("insuranceTitle")
		var insuranceTitle: String? = null,

		@JsonName("list")
		var list: List<X>? = null,

		@JsonName("price")
		var price: Int? = null,

		@JsonName("priceUnit")
		var priceUnit: String? = null,

		@JsonName("smsTotalVolume")
		var smsTotalVolume: String? = null,

		@JsonName("thumbImage")
		var thumbImage: ThumbImage? = null,

		@JsonName("title")
		var title: String? = null,

		@JsonName("tnc")
		var tnc: String? = null,

		@JsonName("validity")
		var validity: String? = null,

		@JsonName("validityUnit")
		var validityUnit: String? = null,

		@JsonName("voiceTotalVolume")
		var voiceTotalVolume: String? = null
)
