package unnamed

import android.os.Bundle

/**
 * Named analytics events of single screens and flows, sent through [AnalyticsTracker2].
 */
object AnalyticsEvents {
    private fun offer(offerId: Any?) = Bundle().apply { putString("offer_id", offerId?.toString()) }

    fun updateFlow() = AnalyticsTracker2.logEvent("App_Update_Flow")

    fun trackAppOpen() = AnalyticsTracker2.logEvent("App_Open")

    fun trackScreen(screenName: String) = AnalyticsTracker2.logEvent(screenName)

    fun trackFindJob() = AnalyticsTracker2.logEvent("Find_Job")

    fun trackPackView(offerId: Any?) = AnalyticsTracker2.logEvent("Pack_View", offer(offerId))

    fun trackPackPurchase(offerId: Any?) = AnalyticsTracker2.logEvent("Pack_Purchase", offer(offerId))

    fun trackLandingPage() = AnalyticsTracker2.logEvent("GoldenFarm_Landing")

    fun trackPlay() = AnalyticsTracker2.logEvent("GoldenFarm_Play")

    fun trackRewards() = AnalyticsTracker2.logEvent("GoldenFarm_Rewards")

    fun trackTermsAndConditions() = AnalyticsTracker2.logEvent("GoldenFarm_Terms")

    fun trackPurchaseLifePage() = AnalyticsTracker2.logEvent("GoldenFarm_Purchase_Life")
}
