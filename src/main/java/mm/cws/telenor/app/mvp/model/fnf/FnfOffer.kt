/*
 * Describes one offer read by Gson: its texts, images, price, validity, total data, SMS and voice
 * volumes, and a list of X entries, with each absent key left null.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

/**
 * Price is the only numeric property; the volumes and validity stay strings with separate unit
 * fields, so callers must parse them before any arithmetic.
 */
data class FnfOffer(

		@SerializedName("bannerImage")
		var bannerImage: BannerImage? = null,

		@SerializedName("confirmText")
		var confirmText: String? = null,

		@SerializedName("dataTotalVolume")
		var dataTotalVolume: String? = null,

		@SerializedName("dataTotalVolumeUnit")
		var dataTotalVolumeUnit: String? = null,

		@SerializedName("fnfType")
		var fnfType: String? = null,

		@SerializedName("insuranceDetail")
		var insuranceDetail: String? = null,

		@SerializedName("insuranceTitle")
		var insuranceTitle: String? = null,

		@SerializedName("list")
		var list: List<X>? = null,

		@SerializedName("price")
		var price: Int? = null,

		@SerializedName("priceUnit")
		var priceUnit: String? = null,

		@SerializedName("smsTotalVolume")
		var smsTotalVolume: String? = null,

		@SerializedName("thumbImage")
		var thumbImage: ThumbImage? = null,

		@SerializedName("title")
		var title: String? = null,

		@SerializedName("tnc")
		var tnc: String? = null,

		@SerializedName("validity")
		var validity: String? = null,

		@SerializedName("validityUnit")
		var validityUnit: String? = null,

		@SerializedName("voiceTotalVolume")
		var voiceTotalVolume: String? = null
)
