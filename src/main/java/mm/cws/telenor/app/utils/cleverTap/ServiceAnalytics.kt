/*
 * Sends service-setting, SIM registration, history and network-complaint events through a
 * delegated AnalyticsTracker. The Factory create call goes through CleverTapTracker.initialize, so
 * it builds the shared CleverTap tracker when needed and never returns null. On/off states are
 * sent either as "On"/"Off" strings or through AnalyticsValues.statusPair.
 */
package mm.cws.telenor.app.utils.cleverTap

import android.app.Application
import unnamed.AnalyticsTracker
import unnamed.AnalyticsValues
import unnamed.ComplaintType

class ServiceAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    companion object Factory {
        @JvmStatic
        fun create(application: Application): ServiceAnalytics {
            return ServiceAnalytics(CleverTapTracker.initialize(application))
        }
    }

    fun trackServicesClick(action: String) {
        trackEvent("Services_Click Action", mapOf(
                "Click Action" to action
        ))
    }

    fun trackDndView(isOn: Boolean) {
        trackEvent("Service Setting_DND View Staus", mapOf(
                "Status" to if (isOn) "On" else "Off"
        ))
    }

    fun trackSimRegistration(nationality: String, isClicked: Boolean) {
        val map = mapOf(
                "National Option" to nationality,
                AnalyticsValues.statusPair(isClicked)
        )
        trackEvent("SIM Ownership_Registration", map)
    }

    fun trackRoamingView(isSelect: Boolean) {
        val action = if (isSelect) "On" else "Off"
        trackEvent("Service Setting_Roaming View Staus", mapOf(
                "Status" to action
        ))
    }

    fun trackHistory(category: String, historyType: String? = null) {
        // "Usage History" is added only when historyType is non-null, so trackPurchasedPack sends
        // the category alone.
        val map = mutableMapOf("Category" to category)
        historyType?.apply {
            map["Usage History"] = this
        }
        trackEvent("History", map.toMap())
    }

    fun trackPurchasedPack(category: String) {
        trackHistory(category)
    }

    fun trackBuyAgain() {
        // Goes through trackScreen, so this event carries no properties.
        trackScreen("History_Buy Again")
    }

    fun trackNetworkComplaint(type: ComplaintType) {
        trackEvent("Network Complaint", mapOf(
                "Complaint Type" to type.value()
        ))
    }
}
