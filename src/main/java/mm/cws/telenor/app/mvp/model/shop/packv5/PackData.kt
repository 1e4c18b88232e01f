/*
 * Holds the shop's pack model, which Gson fills from JSON by the keys named in each
 * @SerializedName annotation. Every constructor parameter has a default, so Kotlin also generates
 * a no-argument constructor. Gson can use it, which leaves absent keys at their defaults: null, or
 * false for the two Boolean flags. The nested AutoRenewOption type gives the shape of the
 * "autoRenewOption" object.
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable or defaulted val, so callers must handle null for each one. The last
 * four fields, isRoaming, category, showInsurance and quantity, have no annotation, so Gson
 * matches them by their own names. When a response lacks them, the generated copy() can set them
 * on a parsed instance. The flag fields from isBuy to isShakeNwin are Int rather than Boolean. The
 * JSON "additionalPacks", "socialOptions", "socialOptionsValidity" and "subCategory" values are
 * kept untyped as Any.
 */
data class PackData(
    @SerializedName("additionalPacks")
    val additionalPacks: List<Any?>? = null,
    @SerializedName("autoRenew")
    val autoRenew: String? = null,
    @SerializedName("autoRenewOption")
    val autoRenewOption: AutoRenewOption? = null,
    @SerializedName("clevertapEventName")
    val clevertapEventName: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("insurance")
    val insurance: Insurance? = null,
    @SerializedName("isBuy")
    val isBuy: Int? = null,
    @SerializedName("isCmp")
    val isCmp: Int? = null,
    @SerializedName("isGift")
    val isGift: Int? = null,
    @SerializedName("isHidden")
    val isHidden: Int? = null,
    @SerializedName("isHotItem")
    val isHotItem: Int? = null,
    @SerializedName("isShakeNwin")
    val isShakeNwin: Int? = null,
    @SerializedName("shakeNwinDetails")
    val shakeNwinDetails: ShakeNwinDetails? = null,
    @SerializedName("offerCurrency")
    val offerCurrency: String? = null,
    @SerializedName("offerDesc")
    val offerDesc: String? = null,
    @SerializedName("offerId")
    val offerId: String? = null,
    @SerializedName("offerLabel")
    val offerLabel: String? = null,
    @SerializedName("offerName")
    val offerName: String? = null,
    @SerializedName("offerPackDetail")
    val offerPackDetail: List<OfferPackDetail>? = null,
    @SerializedName("offerPackVolume")
    val offerPackVolume: String? = null,
    @SerializedName("offerPayType")
    val offerPayType: String? = null,
    @SerializedName("offerPrice")
    val offerPrice: Double? = null,
    @SerializedName("offerSubTitle")
    val offerSubTitle: String? = null,
    @SerializedName("offerTaxLabel")
    val offerTaxLabel: String? = null,
    @SerializedName("offerTermsCondition")
    val offerTermsCondition: String? = null,
    @SerializedName("offerType")
    val offerType: String? = null,
    @SerializedName("offerValidity")
    val offerValidity: Int? = null,
    @SerializedName("offerValiditySortKey")
    val offerValiditySortKey: Int? = null,
    @SerializedName("offerValidityText")
    val offerValidityText: String? = null,
    @SerializedName("offerValidityUnit")
    val offerValidityUnit: String? = null,
    @SerializedName("offerVolume")
    val offerVolume: Double? = null,
    @SerializedName("offerVolumeUnit")
    val offerVolumeUnit: String? = null,
    @SerializedName("packCategory")
    val packCategory: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("socialOptions")
    val socialOptions: Any? = null,
    @SerializedName("socialOptionsValidity")
    val socialOptionsValidity: Any? = null,
    @SerializedName("subCategory")
    val subCategory: List<Any>? = null,
    @SerializedName("tag")
    val tag: Tag? = null,
    val isRoaming: Boolean = false,
    val category: Category? = null,
    val showInsurance: Boolean = false,
    /** The quantities chosen on the page the pack was picked from (index to quantity). */
    val quantity: Map<Int, Int?>? = null

) {
    // Maps the "autoRenewOption" JSON object. isDefault is an Int like the outer flags, and both
    // fields stay null when their keys are missing.
    data class AutoRenewOption(
        @SerializedName("isDefault")
        val isDefault: Int? = null,
        @SerializedName("title")
        val title: String? = null
    )
}
