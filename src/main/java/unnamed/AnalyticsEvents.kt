/*
 * Fixed-name analytics events, each a one-line call to FacebookFirebaseTracker.logEvent.
 * trackScreen uses the given screen name as the event name. The pack view and pack purchase events
 * attach the offer ID in a bundle.
 */
package unnamed

import android.os.Bundle

/**
 * Named analytics events of single screens and flows, sent through [FacebookFirebaseTracker].
 */
object AnalyticsEvents {
    /**
     * Stores the ID under offer_id as text via toString, so offerId 42 becomes "42". A null
     * offerId stores a null string.
     */
    private fun offer(offerId: Any?) = Bundle().apply { putString("offer_id", offerId?.toString()) }

    fun updateFlow() = FacebookFirebaseTracker.logEvent("App_Update_Flow")

    fun trackAppOpen() = FacebookFirebaseTracker.logEvent("App_Open")

    fun trackScreen(screenName: String) = FacebookFirebaseTracker.logEvent(screenName)

    fun trackFindJob() = FacebookFirebaseTracker.logEvent("Find_Job")

    fun trackPackView(offerId: Any?) = FacebookFirebaseTracker.logEvent("Pack_View", offer(offerId))

    fun trackPackPurchase(offerId: Any?) = FacebookFirebaseTracker.logEvent("Pack_Purchase", offer(offerId))

    fun trackLandingPage() = FacebookFirebaseTracker.logEvent("GoldenFarm_Landing")

    fun trackPlay() = FacebookFirebaseTracker.logEvent("GoldenFarm_Play")

    fun trackRewards() = FacebookFirebaseTracker.logEvent("GoldenFarm_Rewards")

    fun trackTermsAndConditions() = FacebookFirebaseTracker.logEvent("GoldenFarm_Terms")

    fun trackPurchaseLifePage() = FacebookFirebaseTracker.logEvent("GoldenFarm_Purchase_Life")
}
