package unnamed

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignData

/**
 * The home page's analytics: tab and icon taps, card taps, the settings and redeem shortcuts and
 * the spin-win wheel, sent through the app's [AnalyticsTracker].
 */
class CleverTapTracker(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics {

    /** The outcome of a Kyo Thone borrowing, with the amount to pay back. */
    fun trackKyoThoneResult(totalPayback: Int, success: Boolean) {
        trackEvent("Kyo Thone_Result", mapOf("Amount" to totalPayback, "Status" to if (success) "Success" else "Fail"))
    }

    fun trackIcon(iconName: String) {
        trackEvent("Home Page_Icon Click", mapOf("Icon Name" to iconName))
    }

    /** The same icon tap as [trackIcon], under the name the home sections call. */
    fun trackIconClick(iconName: String) = trackIcon(iconName)

    fun trackTabClick(tabName: String) {
        trackEvent("Home Page_Tab Click", mapOf("Tab Name" to tabName))
    }

    fun trackSettingsOpened() {
        trackEvent("Home Page_My Account Click", null)
    }

    fun onDashboardResumed() {
        trackScreen("Home Page_View")
    }

    fun trackCardClick(
        data: GetCardsReDesignGetCardsReDesignData,
        cardTitle: String?,
        cardType: String?,
        cardIndex: Int
    ) {
        trackEvent(
            "Home Page_Card Click",
            mapOf(
                "Card Title" to (cardTitle ?: data.title ?: ""),
                "Card Type" to (cardType ?: ""),
                "Card Index" to cardIndex,
                "Card Link" to (data.link ?: "")
            )
        )
    }

    /** A home icon card, by its title. */
    fun trackCardClick(cardTitle: String) {
        trackEvent("Home Page_Card Click", mapOf("Card Title" to cardTitle))
    }

    fun trackRedeemClick(action: String) {
        trackEvent("Home Page_Redeem Click", mapOf("Click Action" to action))
    }

    fun logSpinWinClick() {
        trackEvent("Home Page_Spin Win Click", null)
    }
}
