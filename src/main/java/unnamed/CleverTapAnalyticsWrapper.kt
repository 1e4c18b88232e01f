package unnamed

import java.util.Locale

class CleverTapAnalyticsWrapper(private val delegate: AnalyticsTracker4) :
    AnalyticsTracker4 {
    override fun trackEventWithProperties(event: String, properties: MutableMap<String, Any?>) {
        delegate.trackEventWithProperties(event, properties)
    }

    override fun trackWithItems(
        details: HashMap<String, Any?>,
        items: ArrayList<Map<String, Any?>>
    ) {
        delegate.trackWithItems(details, items)
    }

    override fun trackEvent(event: String) {
        delegate.trackEvent(event)
    }

    override val client: com.clevertap.android.sdk.i
        get() = delegate.client

    override fun setUserProperties(properties: HashMap<String, Any?>) {
        delegate.setUserProperties(properties)
    }

    fun trackTopUpLandingPage() {
        trackEvent("Top Up Landing Page")
    }

    /**
     * Every call is forwarded to delegate, so this class only adds the top-up event shapes.
     */
    fun trackTopUpResult(status: String, method: String, denomination: Long?) {
        val properties = HashMap<String, Any?>().apply {
            put("Method", method)
            put("Status", status)
            // A null denomination is left out of the event, not sent as null.
            denomination?.let {
                put("Top Up Denomination", it)
            }
        }
        trackEventWithProperties("Top Up", properties)

        // Locale.ROOT keeps the lowercase match the same in every device locale. A charge is
        // recorded only for a successful top-up with a known amount.
        if ("success" == status.lowercase(Locale.ROOT) && denomination != null) {
            val chargedProps = HashMap<String, Any?>().apply {
                put("Amount", denomination)
                put("Category", "topup")
            }
            // The item is the same map just sent with the "Top Up" event, so both share its
            // entries.
            val items = arrayListOf<Map<String, Any?>>(properties)
            trackWithItems(chargedProps, items)
        }
    }
}
