/*
 * Sends YaTha landing, VOD, live TV and subscription events through a delegated AnalyticsTracker.
 * Like ServiceAnalytics, its factory goes through CleverTapTracker.initialize, so instances
 * created in different places share one CleverTap tracker. Landing and status-check pages go
 * through trackScreen, which on CleverTapTracker pushes just the event name.
 */
package mm.cws.telenor.app.utils.cleverTap

import android.app.Application
import unnamed.AnalyticsTracker
import unnamed.AnalyticsValues

class YaThaAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    companion object Factory {
        fun create(application: Application): YaThaAnalytics {
            return YaThaAnalytics(CleverTapTracker.initialize(application))
        }
    }

    fun trackLandingPage() {
        trackScreen("YaTha Landing Page")
    }

    fun trackHomeClickAction(action: String) {
        val map = mapOf(
                "Click Action" to action
        )
        trackEvent("YaTha Home_Click Action", map)
    }

    fun trackVodCategory(category: String) {
        val map = mapOf(
                "Category" to category
        )
        trackEvent("YaTha_VOD Landing Page", map)
    }

    fun trackSubscribeNow(isSelectedHistory: Boolean) {
        val map = mapOf(
                AnalyticsValues.statusPair(isSelectedHistory)
        )
        trackEvent("YaTha_Mahar Subscribe Now", map)
    }

    fun trackSubscriptionStatusCheck() {
        trackScreen("YaTha_Mahar Check Subscription Status")
    }

    fun trackLiveTvLandingPage() {
        trackScreen("YaTha Live TV Landing Page")
    }

    fun trackLiveTvChannel(channel: String) {
        val map = mapOf(
                "Live TV Channel" to channel
        )
        trackEvent("YaTha_LiveTV Channel", map)
    }
}
