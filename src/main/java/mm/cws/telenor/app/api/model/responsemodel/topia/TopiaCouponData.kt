/*
 * Holds a coupon-screen response that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable, plus extension helpers that turn it into display text. Gson maps
 * each constructor field by its SerializedName key, while title and message carry no annotation
 * and map by property name. Parcelize generates parceling for the outer class and each nested
 * type, and the TypeParceler handles the raw levelData tree. The helpers fall back to "" or "..."
 * when data is missing, except luckyChance, which passes null through.
 */
package mm.cws.telenor.app.api.model.responsemodel.topia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.data.model.JsonElementParceler
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import unnamed.formatNumber

// levelData is written to and read from the parcel through JsonElementParceler
@Parcelize
@TypeParceler<JsonElement?, JsonElementParceler>
data class TopiaCouponData(
    @SerializedName("boosterLife") val boosterLife: BoosterLife?,
    @SerializedName("campaignStatus") val campaignStatus: CampaignStatus?,
    @SerializedName("couponBalance") val couponBalance: Int?,
    @SerializedName("currentPlayLevel") val currentPlayLevel: Int?,
    @SerializedName("grandPrizeButton") val grandPrizeButton: ImageUrl?,
    @SerializedName("headerLogo") val headerLogo: ImageUrl?,
    @SerializedName("historyButton") val historyButton: ImageUrl?,
    @SerializedName("infoText") val infoText: List<String?>?,
    @SerializedName("isDailyBonusPopup") val isDailyBonusPopup: Int?,
    @SerializedName("levelData") val levelData: JsonElement?,
    @SerializedName("luckyChanceItems") val luckyChanceItems: LuckyChanceItems?,
    @SerializedName("purchaseLife") val purchaseLife: PurchaseLife?,
    @SerializedName("seasonalButton") val seasonalButton: ImageUrl?,
    @SerializedName("themeType") val themeType: Int?,
    val title: String?,
    val message: String?
) : Parcelable {

    // True when either title or message holds text, e.g. title "" and message "Expired" gives
    // true, and only both null or empty gives false.
    fun isErrorResponse(): Boolean {
        return !title.isNullOrEmpty() || !message.isNullOrEmpty()
    }

    @Parcelize
    data class BoosterLife(
        @SerializedName("title") val title: String? = null,
        @SerializedName("desc") val desc: String? = null,
        @SerializedName("price") val price: Double?,
        @SerializedName("enable") val enable: Int?
    ) : Parcelable

    @Parcelize
    data class CampaignStatus(
        @SerializedName("termsConditions") val termsConditions: String?
    ) : Parcelable

    // PackPurchase is reused both for each list entry and for the single purchaseLife entry.
    @Parcelize
    data class LuckyChanceItems(
        @SerializedName("packPurchase") val packPurchase: List<PackPurchase?>?,
        @SerializedName("purchaseLife") val purchaseLife: PackPurchase?
    ) : Parcelable
    {
        @Parcelize
        data class PackPurchase(
            @SerializedName("desc") val desc: String?,
            @SerializedName("offerId") val offerId: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("type") val type: String?,
            @SerializedName("chances") val chances: Int?
        ) : Parcelable
    }

    @Parcelize
    data class PurchaseLife(
        @SerializedName("lifeCount") val lifeCount: Int?,
        @SerializedName("price") val price: Double?,
        @SerializedName("regular") val regular: Regular?,
        @SerializedName("sorry") val sorry: Sorry?
    ) : Parcelable {
        @Parcelize
        data class Regular(
            @SerializedName("desc") val desc: String?,
            @SerializedName("title") val title: String?
        ) : Parcelable

        @Parcelize
        data class Sorry(
            @SerializedName("desc") val desc: String?,
            @SerializedName("title") val title: String?
        ) : Parcelable
    }
}

/**
 * Joins infoText entries with five spaces, e.g. ["A", "B"] gives "A     B". A null receiver or
 * null list gives "", and joinToString writes a null entry as "null".
 */
fun TopiaCouponData?.getMarqueText(): String {
    this?.let {
        return it.infoText?.joinToString(separator = "     ")?: ""
    }?: run {
        return ""
    }
}

/**
 * Any null along the path gives "...", including a null receiver, a null price or a null result
 * from formatNumber. Otherwise " Ks" is appended to the formatted price.
 */
val TopiaCouponData?.lifePrice: String get() {
    this?.let {
        it.purchaseLife?.price?.let {
            return it.formatNumber()?.let { "$it Ks" }?: run{ "..." }
        }?: run {
            return "..."
        }
    }?: run {
        return "..."
    }
}

/**
 * Gives the coupon balance as decimal text, e.g. 12 gives "12", or null when the balance is
 * missing.
 */
val TopiaCouponData.luckyChance: String?
    get() = couponBalance?.toString()
