package mm.cws.telenor.app.mvp.model.shop

import java.io.Serializable

import mm.cws.telenor.app.point_system.data.model.PointWithExtra

import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

/**
 * Java serialization fails if any non-null field holds an object that is not Serializable.
 * Data-class equals and hashCode use every constructor property, including the mutable ones, so
 * changing a field after the pack goes into a hashed collection breaks lookup.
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

    // Null parts print as "null". For example, type "data", id 5, offerId "A1", name "1GB" gives
    // "data-5-A1-1GB". Packs matching on all four values share an id.
    override val simpleListItemId: String
        get() = "$offerType-$id-$offerId-$offerName"
}
