/*
 * Models a shop pack as a mutable Serializable record for Gson, with isSpecial read from the JSON
 * key isCmp and eventType read from clevertapEventName. It also serves as a SimpleListItem whose
 * id is built from four of its fields. The toOfferItem extension copies a pack into an OffersItem,
 * renaming isSpecial back to isCmp and rebuilding each pack detail as an OfferPackDetailItem.
 */
package mm.cws.telenor.app.mvp.model.shop

import java.io.Serializable

import mm.cws.telenor.app.point_system.data.model.PointWithExtra

import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

/**
 * Built in code with no arguments, type is 0 and every other field is null. As a data class, its
 * equality and hashCode cover all these properties, including the var ones. Changing a var after a
 * Pack is used as a hash set entry or map key therefore changes its hash.
 */
data class Pack(
        var type: Int? = 0,
        var id: Int? = null,
        var offerValiditySortKey: Int? = null,
        var offerId: String? = null,
        var offerName: String? = null,
        var offerDesc: String? = null,
        var offerType: String? = null,
        var offerValidity: Int? = null,
        var offerValidityUnit: String? = null,
        var offerValidityText: String? = null,
        var offerVolume: Double? = null,
        var offerVolumeUnit: String? = null,
        var offerPrice: Double? = null,
        var offerSubTitle: String? = null,
        var subTitleColor: String? = null,
        var offerPackVolume: String? = null,
        var offerLabel: String? = null,
        var offerCurrency: String? = null,
        var offerTaxLabel: String? = null,
        var offerTermsCondition: String? = null,
        @SerializedName("isCmp")
        var isSpecial: Int? = null,
        var isGift: Int? = null,
        var isBuy: Int? = null,
        var isShakeNwin: Int? = null,
        var isHidden: Int? = null,
        var cardInfo: CardInfo? = null,
        var offerPackDetail: List<PackOffers>? = null,
        val addOnPacks: List<AddOnPack>? = null,
        @SerializedName("subCategory")
        val subCategory: List<Int>? = null,
        @SerializedName("autoRenew")
        val autoRenew: String? = null,
        var starPoints: PointWithExtra? = null,
        @SerializedName("insurance")
        val insurance: InsuranceData? = null,
        @SerializedName("clevertapEventName")
        val eventType: String? = null
) : Serializable, SimpleListItem {

    // Nulls print as the text null, so offerType "data", id 5, offerId null and offerName "Top"
    // give "data-5-null-Top". Packs that match in these four fields get the same id.
    override fun getSimpleListItemId(): String =
        "$offerType-$id-$offerId-$offerName"
}

/**
 * Copies field by field. A null type becomes type 0 and a null isHidden becomes 0. Other
 * nullable values pass through unchanged, and a null offerPackDetail stays null.
 */
fun Pack.toOfferItem(): OffersItem {
    return OffersItem(
        type = this.type ?: 0,
        isBuy = this.isBuy,
        isCmp = this.isSpecial,
        subCategory = this.subCategory,
        offerPrice = this.offerPrice,
        subTitleColor = this.subTitleColor,
        offerSubTitle = this.offerSubTitle,
        offerValidityUnit = this.offerValidityUnit,
        offerPackVolume = this.offerPackVolume,
        offerVolume = this.offerVolume,
        offerType = this.offerType,
        offerVolumeUnit = this.offerVolumeUnit,
        offerDesc = this.offerDesc,
        isGift = this.isGift,
        id = this.id,
        offerCurrency = this.offerCurrency,
        offerName = this.offerName,
        offerValidity = this.offerValidity,
        offerPackDetail = this.offerPackDetail?.map {
            // Arguments go by position, so this call depends on OfferPackDetailItem's parameter
            // order rather than on names.
            OfferPackDetailItem(
                it.offerVolumeUnitText,
                it.offerVolumeUnit, it.offerVolume, it.label, it.type
            )
        },
        offerTermsCondition = this.offerTermsCondition,
        offerTaxLabel = this.offerTaxLabel,
        isHidden = this.isHidden ?: 0,
        offerValidityText = this.offerValidityText,
        isShakeNwin = this.isShakeNwin,
        offerLabel = this.offerLabel,
        offerId = this.offerId,
        cardInfo = this.cardInfo,
        addOnPacks = this.addOnPacks,
        autoRenew = this.autoRenew,
        insurance = this.insurance,
        starPoints = this.starPoints,
        eventType = this.eventType,

    )
}
