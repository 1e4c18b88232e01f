package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

data class PackData(
    @JsonName("additionalPacks")
    val additionalPacks: List<Any?>? = null,
    @JsonName("autoRenew")
    val autoRenew: String? = null,
    @JsonName("autoRenewOption")
    val autoRenewOption: AutoRenewOption? = null,
    @JsonName("clevertapEventName")
    val clevertapEventName: String? = null,
    @JsonName("id")
    val id: Int? = null,
    @JsonName("insurance")
    val insurance: Insurance? = null,
    @JsonName("isBuy")
    val isBuy: Int? = null,
    @JsonName("isCmp")
    val isCmp: Int? = null,
    @JsonName("isGift")
    val isGift: Int? = null,
    @JsonName("isHidden")
    val isHidden: Int? = null,
    @JsonName("isHotItem")
    val isHotItem: Int? = null,
    @JsonName("isShakeNwin")
    val isShakeNwin: Int? = null,
    @JsonName("shakeNwinDetails")
    val shakeNwinDetails: ShakeNwinDetails? = null,
    @JsonName("offerCurrency")
    val offerCurrency: String? = null,
    @JsonName("offerDesc")
    val offerDesc: String? = null,
    @JsonName("offerId")
    val offerId: String? = null,
    @JsonName("offerLabel")
    val offerLabel: String? = null,
    @JsonName("offerName")
    val offerName: String? = null,
    @JsonName("offerPackDetail")
    val offerPackDetail: List<OfferPackDetail>? = null,
    @JsonName("offerPackVolume")
    val offerPackVolume: String? = null,
    @JsonName("offerPayType")
    val offerPayType: String? = null,
    @JsonName("offerPrice")
    val offerPrice: Double? = null,
    @JsonName("offerSubTitle")
    val offerSubTitle: String? = null,
    @JsonName("offerTaxLabel")
    val offerTaxLabel: String? = null,
    @JsonName("offerTermsCondition")
    val offerTermsCondition: String? = null,
    @JsonName("offerType")
    val offerType: String? = null,
    @JsonName("offerValidity")
    val offerValidity: Int? = null,
    @JsonName("offerValiditySortKey")
    val offerValiditySortKey: Int? = null,
    @JsonName("offerValidityText")
    val offerValidityText: String? = null,
    @JsonName("offerValidityUnit")
    val offerValidityUnit: String? = null,
    @JsonName("offerVolume")
    val offerVolume: Double? = null,
    @JsonName("offerVolumeUnit")
    val offerVolumeUnit: String? = null,
    @JsonName("packCategory")
    val packCategory: String? = null,
    @JsonName("priority")
    val priority: Int? = null,
    @JsonName("socialOptions")
    val socialOptions: Any? = null,
    @JsonName("socialOptionsValidity")
    val socialOptionsValidity: Any? = null,
    @JsonName("subCategory")
    val subCategory: List<Any>? = null,
    @JsonName("tag")
    val tag: Tag? = null,
    val isRoaming: Boolean = false,
    val category: Category? = null

) {
    // isDefault is a nullable Int flag, not a Boolean.
    data class AutoRenewOption(
        @JsonName("isDefault")
        val isDefault: Int? = null,
        @JsonName("title")
        val title: String? = null
    )
}
