/*
 * Wraps an AnalyticsTracker and adds two helpers: one logs a user in by phone number through the
 * tracker's CleverTap instance, and one records a "Log In" event that carries the login method and
 * status.
 */
package unnamed

/**
 * Every AnalyticsTracker call is forwarded unchanged to the wrapped tracker; only the two helpers
 * below add behaviour.
 */
class CleverTapWrapper(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker {
    override fun trackEvent(event: String, map: Map<String, Any>?) = cleverTapAnalytics.trackEvent(event, map)
    override fun trackDetailedEvent(details: HashMap<String, Any>, items: ArrayList<HashMap<String, Any>>) = cleverTapAnalytics.trackDetailedEvent(details, items)
    override fun trackScreen(event: String) = cleverTapAnalytics.trackScreen(event)
    override val cleverTapInstance get() = cleverTapAnalytics.cleverTapInstance
    override fun updateProfile(properties: HashMap<String, Any>) = cleverTapAnalytics.updateProfile(properties)

    fun pushPhoneProfile(phone: String?) {
        // A null phone returns before anything is sent, so onUserLogin is never called.
        val rawPhone = phone ?: return
        // A plus sign is added only when it is missing. For example, "4412345" becomes "+4412345",
        // while Identity keeps the raw "4412345".
        val formattedPhone = if (rawPhone.startsWith("+")) rawPhone else "+$rawPhone"
        cleverTapInstance.onUserLogin(mapOf("Phone" to formattedPhone, "Identity" to phone))
    }

    fun recordLogin(
        method: String,
        status: String
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["Login Method"] = method
        map["Login Status"] = status
        // The event goes through this class's trackEvent, so the wrapped tracker receives a
        // read-only copy holding exactly the two login keys.
        trackEvent("Log In", map.toMap())
    }
}
