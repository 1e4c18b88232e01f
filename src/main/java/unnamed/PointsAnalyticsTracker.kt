/*
 * Sends points-and-rewards analytics: each method builds a fixed event or screen name, plus a
 * property map for events, and passes it to trackEvent or trackScreen, which are delegated to the
 * wrapped AnalyticsTracker along with its other members.
 */
package unnamed

import mm.cws.telenor.app.point_system.data.model.RewardType

class PointsAnalyticsTracker(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    fun viewAllRewardsPage(category: String) {
        trackEvent(
            "Points All Reward Landing Page",
            mapOf("Category" to category)
        )
    }

    fun viewEarnPointsPage() {
        trackScreen("Earn Points Landing Page")
    }

    fun trackRewardsClick(icon: String) {
        trackEvent(
            "Points and Rewards Click Action",
            mapOf("Click Action" to icon)
        )
    }

    fun viewPointsRewardsPage() {
        trackScreen("Points and Rewards Landing page")
    }

    fun viewPointHistoryPage(tab: PointHistoryTab) {
        // Underscores in the tab label become spaces, so a label "A_B" is reported as "A B".
        trackEvent(
            "Point History Landing Page",
            mapOf("Category" to tab.label.replace("_"," "))
        )
    }

    fun trackRedeem(type: RewardType?, rewardTypeName: String?, success: Boolean) {
        // No event is sent unless both the reward type and its name are present.
        if (type == null) return
        if (rewardTypeName == null) return

        // The when covers the three RewardType values and maps each one to its reported category
        // label.
        trackEvent(
            "Points Redeem",
            mapOf(
                "Reward Category" to (when(type) {
                    RewardType.Atom -> "ATOM Rewards"
                    RewardType.Special -> "Special Rewards"
                    RewardType.Other -> "Other Rewards"
                }),
                "Reward Type" to rewardTypeName,
                AnalyticsValues.statusPair(success)
            )
        )
    }
}
