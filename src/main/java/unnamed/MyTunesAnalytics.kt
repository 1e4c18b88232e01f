/*
 * Builds the caller tunes screens' analytics events and passes them to the wrapped tracker, which
 * also supplies every other tracker method by delegation. Simple events get a "MyTunes " prefix.
 * Purchase and toggle results go out under fixed names with property maps whose Status is
 * "Success" or "Failed".
 */
package unnamed

/** The CleverTap events of the caller tunes screens, sent through the app's [AnalyticsTracker]. */
class MyTunesAnalytics(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics {
    /** The caller tunes page was opened. */
    fun track() {
        trackScreen("MyTunes")
    }

    fun trackEvent(name: String) {
        // Calls the delegated two-argument trackEvent with no properties; trackCategory("Pop")
        // sends "MyTunes Category Pop".
        trackEvent("MyTunes $name", null)
    }

    fun trackCategory(label: String) = trackEvent("Category $label")

    fun trackBuyClose() = trackEvent("Buy Close")

    fun trackGiftClose() = trackEvent("Gift Close")

    fun trackBuyPurchase(songName: String, price: Float, category: String?, isSuccess: Boolean) =
        trackPurchase("MyTunes Buy", songName, price, category, isSuccess)

    fun trackGiftPurchase(songName: String, price: Float, category: String?, isSuccess: Boolean) =
        trackPurchase("MyTunes Gift", songName, price, category, isSuccess)

    fun trackCrbtToggle(state: String, isSuccess: Boolean) = trackToggle("MyTunes CRBT", state, isSuccess)

    fun trackRrbtToggle(state: String, isSuccess: Boolean) = trackToggle("MyTunes RRBT", state, isSuccess)

    private fun trackPurchase(event: String, songName: String, price: Float, category: String?, isSuccess: Boolean) {
        // The map is mutable so Category can be added only when given; a null category leaves the
        // key out.
        val properties = mutableMapOf<String, Any>("Song" to songName, "Price" to price, "Status" to status(isSuccess))
        category?.let { properties["Category"] = it }
        trackEvent(event, properties)
    }

    private fun trackToggle(event: String, state: String, isSuccess: Boolean) {
        // For example, trackCrbtToggle("On", false) sends "MyTunes CRBT" with State "On" and
        // Status "Failed".
        trackEvent(event, mapOf("State" to state, "Status" to status(isSuccess)))
    }

    private fun status(isSuccess: Boolean) = if (isSuccess) "Success" else "Failed"
}
