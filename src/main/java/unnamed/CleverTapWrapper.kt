package unnamed

/**
 * Every AnalyticsTracker2 call is forwarded unchanged to the wrapped tracker; only the two helpers
 * below add behaviour.
 */
class CleverTapWrapper(private val cleverTapAnalytics: AnalyticsTracker2) : AnalyticsTracker2 {
    override fun pushEvent(event: String, map: Map<String, Any>?) = cleverTapAnalytics.pushEvent(event, map)
    override fun pushEventWithItems(details: HashMap<String, Any>, items: ArrayList<Map<String, Any>>) = cleverTapAnalytics.pushEventWithItems(details, items)
    override fun recordEvent(event: String) = cleverTapAnalytics.recordEvent(event)
    override fun getCleverTap() = cleverTapAnalytics.getCleverTap()
    override fun pushProfile(properties: HashMap<String, Any>) = cleverTapAnalytics.pushProfile(properties)

    fun pushPhoneProfile(phone: String?) {
        // A null phone pushes nothing.
        val rawPhone = phone ?: return
        // A missing leading plus is added, so "15551234" becomes "+15551234", while Identity keeps
        // the raw "15551234".
        val formattedPhone = if (rawPhone.startsWith("+")) rawPhone else "+$rawPhone"
        getCleverTap().h0(mapOf("Phone" to formattedPhone, "Identity" to phone))
    }

    fun recordLogin(
        method: String,
        status: String
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["Login Method"] = method
        map["Login Status"] = status
        pushEvent("Log In", map.toMap())
    }
}
