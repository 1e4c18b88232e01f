/*
 * Holds the attributes part of the home dashboard response, which Gson fills from JSON through the
 * @SerializedName keys. Every field is nullable and defaults to null, so a key missing from the
 * response leaves its field null, and readers must handle that. The extension below reads one of
 * these fields to decide whether the check-in popup shows.
 */
package mm.cws.telenor.app.mvp.model.dashboard

import mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification.DynamicNotification
import mm.cws.telenor.app.mvp.model.home.StarInfo
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "checkinPopup" maps to the property checkInPopup, so the key and the name differ in
 * case. The redesigned, footer, quick-shortcut and top card lists all share one element type.
 */
data class HomeDashboardDataAttributes(
    @SerializedName("getMyFavorites")
    val getMyFavorites: ArrayList<HomeDashboardDataAttributesGetMyFavorites>? = null,

    @SerializedName("getDiscoverFeatures")
    val getDiscoverFeatures: ArrayList<HomeDashboardDataAttributesGetDiscoverFeatures>? = null,

    @SerializedName("getCards")
    val getCards: ArrayList<HomeDashboardDataAttributesGetCards>? = null,

    @SerializedName("getCardsReDesign")
    val getCardsReDesign: ArrayList<GetCardsReDesignGetCardsReDesign>? = null,

    @SerializedName("getFooterCards")
    val getFooterCards: ArrayList<GetCardsReDesignGetCardsReDesign>? = null,

    @SerializedName("getQuickShortcutIconCards")
    val getQuickShortcutIconCards: ArrayList<GetCardsReDesignGetCardsReDesign>? = null,

    @SerializedName("dynamicNotification")
    val dynamicNotification: DynamicNotification? = null,

    @SerializedName("getTopCards")
    val getTopCards: ArrayList<GetCardsReDesignGetCardsReDesign>? = null,

    @SerializedName("gamePopup")
    val gamePopup: GamePopup? = null,

    @SerializedName("specialAppChurnInfo")
    val specialAppChurnInfo: SpecialAppChurnInfo? = null,

    @SerializedName("voucherDigitLimit")
    val voucherDigitLimit: VoucherDigitLimit? = null,

    @SerializedName("starInfo")
    val starInfo: StarInfo? = null,

    @SerializedName("checkinPopup")
    val checkInPopup: Int? = null,

    @SerializedName("locationConsentPopup")
 val locationConsentPopup: String? = null,

    @SerializedName("newYearFortunePopup")
    val newYearFortunePopup: NewYearFortunePopupData? = null,
    @SerializedName("spinWinStatus")
     val spinWinStatus : Int? = null,

    @SerializedName("waRegionConfig")
    val waRegionConfig: List<String>? = null
)
/**
 * Returns true only when checkinPopup equals 1. A missing data, missing attributes, a null value,
 * 0 or any other number such as 2 gives false.
 */
fun HomeDashboard.getShowCheckInPopup() =
    data?.attributes?.checkInPopup != null && data?.attributes?.checkInPopup == 1
