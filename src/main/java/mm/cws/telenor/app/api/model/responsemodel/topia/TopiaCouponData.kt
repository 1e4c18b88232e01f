package mm.cws.telenor.app.api.model.responsemodel.topia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.data.model.JsonElementParceler
import unnamed.JsonName
import unnamed.LevelData

// levelData is written to and read from the parcel through JsonElementParceler
@Parcelize
@TypeParceler<LevelData?, JsonElementParceler>
data class TopiaCouponData(
    @JsonName("boosterLife") val boosterLife: BoosterLife?,
    @JsonName("campaignStatus") val campaignStatus: CampaignStatus?,
    @JsonName("couponBalance") val couponBalance: Int?,
    @JsonName("currentPlayLevel") val currentPlayLevel: Int?,
    @JsonName("grandPrizeButton") val grandPrizeButton: ImageUrl?,
    @JsonName("headerLogo") val headerLogo: ImageUrl?,
    @JsonName("historyButton") val historyButton: ImageUrl?,
    @JsonName("infoText") val infoText: List<String?>?,
    @JsonName("isDailyBonusPopup") val isDailyBonusPopup: Int?,
    @JsonName("levelData") val levelData: LevelData?,
    @JsonName("luckyChanceItems") val luckyChanceItems: LuckyChanceItems?,
    @JsonName("purchaseLife") val purchaseLife: PurchaseLife?,
    @JsonName("seasonalButton") val seasonalButton: ImageUrl?,
    @JsonName("themeType") val themeType: Int?,
    val title: String?,
    val message: String?
) : Parcelable {

    // Any non-empty title or message marks the response as an error, even if other fields are
    // filled; when both are null or empty it returns false.
    fun isErrorResponse(): Boolean {
        return !title.isNullOrEmpty() || !message.isNullOrEmpty()
    }

    // Only title and desc have defaults; callers building it in code must still pass price and
    // enable.
    @Parcelize
    data class BoosterLife(
        @JsonName("title") val title: String? = null,
        @JsonName("desc") val desc: String? = null,
        @JsonName("price") val price: Double?,
        @JsonName("enable") val enable: Int?
    ) : Parcelable

    @Parcelize
    data class CampaignStatus(
        @JsonName("termsConditions") val termsConditions: String?
    ) : Parcelable

    // This purchaseLife is a PackPurchase, unlike the outer purchaseLife field, which is a
    // PurchaseLife.
    @Parcelize
    data class LuckyChanceItems(
        @JsonName("packPurchase") val packPurchase: List<PackPurchase?>?,
        @JsonName("purchaseLife") val purchaseLife: PackPurchase?
    ) : Parcelable
    {
        @Parcelize
        data class PackPurchase(
            @JsonName("desc") val desc: String?,
            @JsonName("offerId") val offerId: String?,
            @JsonName("title") val title: String?,
            @JsonName("type") val type: String?,
            @JsonName("chances") val chances: Int?
        ) : Parcelable
    }

    @Parcelize
    data class PurchaseLife(
        @JsonName("lifeCount") val lifeCount: Int?,
        @JsonName("price") val price: Double?,
        @JsonName("regular") val regular: Regular?,
        @JsonName("sorry") val sorry: Sorry?
    ) : Parcelable {
        @Parcelize
        data class Regular(
            @JsonName("desc") val desc: String?,
            @JsonName("title") val title: String?
        ) : Parcelable

        @Parcelize
        data class Sorry(
            @JsonName("desc") val desc: String?,
            @JsonName("title") val title: String?
        ) : Parcelable
    }
}
