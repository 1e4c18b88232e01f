package mm.cws.telenor.app.mvp.model.dashboard

import mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification.DynamicNotification
import mm.cws.telenor.app.mvp.model.home.StarInfo
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.JsonName

/**
 * Every field is nullable and defaults to null, so a key missing from the payload leaves its field
 * null and readers must null-check. The JSON key "checkinPopup" is spelled differently from the
 * property checkInPopup, so a rename must keep the key string.
 */
data class HomeDashboardDataAttributes(
    @JsonName("getMyFavorites")
    val getMyFavorites: ArrayList<HomeDashboardDataAttributesGetMyFavorites>? = null,

    @JsonName("getDiscoverFeatures")
    val getDiscoverFeatures: ArrayList<HomeDashboardDataAttributesGetDiscoverFeatures>? = null,

    @JsonName("getCards")
    val getCards: ArrayList<HomeDashboardDataAttributesGetCards>? = null,

    @JsonName("getCardsReDesign")
    val getCardsReDesign: ArrayList<GetCardsReDesignGetCardsReDesign>? = null,

    @JsonName("getFooterCards")
    val getFooterCards: ArrayList<GetCardsReDesignGetCardsReDesign>? = null,

    @JsonName("getQuickShortcutIconCards")
    val getQuickShortcutIconCards: ArrayList<GetCardsReDesignGetCardsReDesign>? = null,

    @JsonName("dynamicNotification")
    val dynamicNotification: DynamicNotification? = null,

    @JsonName("getTopCards")
    val getTopCards: ArrayList<GetCardsReDesignGetCardsReDesign>? = null,

    @JsonName("gamePopup")
    val gamePopup: GamePopup? = null,

    @JsonName("specialAppChurnInfo")
    val specialAppChurnInfo: SpecialAppChurnInfo? = null,

    @JsonName("voucherDigitLimit")
    val voucherDigitLimit: VoucherDigitLimit? = null,

    @JsonName("starInfo")
    val starInfo: StarInfo? = null,

    @JsonName("checkinPopup")
    val checkInPopup: Int? = null,

    @JsonName("locationConsentPopup")
 val locationConsentPopup: String? = null,

    @JsonName("newYearFortunePopup")
    val newYearFortunePopup: NewYearFortunePopupData? = null,
    @JsonName("spinWinStatus")
     val spinWinStatus : Int? = null,

    @JsonName("waRegionConfig")
    val waRegionConfig: List<String>? = null
)
/**
 * True only when the value is exactly 1. Missing data, attributes or field, or any other number
 * such as 0 or 2, yields false.
 */
fun HomeDashboard.getShowCheckInPopup() =
    data?.attributes?.checkInPopup != null && data?.attributes?.checkInPopup == 1
