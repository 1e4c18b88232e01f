/*
 * Passes every AnalyticsTracker call straight to the wrapped delegate and adds top-up helpers
 * built on those calls. trackTopUpResult always sends a "Top Up" event; for a success status with
 * a denomination it also sends a detailed event that carries that same properties map as its only
 * item.
 */
package unnamed

import java.util.Locale

class CleverTapAnalyticsWrapper(private val delegate: AnalyticsTracker) :
    AnalyticsTracker {
    override fun trackEvent(event: String, map: Map<String, Any>?) {
        delegate.trackEvent(event, map)
    }

    override fun trackDetailedEvent(
        details: HashMap<String, Any>,
        items: ArrayList<HashMap<String, Any>>
    ) {
        delegate.trackDetailedEvent(details, items)
    }

    override fun trackScreen(event: String) {
        delegate.trackScreen(event)
    }

    override val cleverTapInstance: com.clevertap.android.sdk.CleverTapAPI
        get() = delegate.cleverTapInstance

    override fun updateProfile(properties: HashMap<String, Any>) {
        delegate.updateProfile(properties)
    }

    fun trackTopUpLandingPage() {
        trackScreen("Top Up Landing Page")
    }

    fun trackTopUpResult(status: String, method: String, denomination: Long?) {
        val properties = HashMap<String, Any>().apply {
            put("Method", method)
            put("Status", status)
            denomination?.let {
                put("Top Up Denomination", it)
            }
        }
        trackEvent("Top Up", properties)

        // Compares with Locale.ROOT, so "SUCCESS" and "Success" also match; a success with a null
        // denomination sends only the "Top Up" event.
        if ("success" == status.lowercase(Locale.ROOT) && denomination != null) {
            val chargedProps = HashMap<String, Any>().apply {
                put("Amount", denomination)
                put("Category", "topup")
            }
            // The item is the same map object that was passed to trackEvent above.
            val items = arrayListOf<HashMap<String, Any>>(properties)
            trackDetailedEvent(chargedProps, items)
        }
    }
}
