package unnamed

import com.clevertap.android.sdk.CleverTapAPI

/**
 * The analytics client of the app's event wrappers (CleverTap): events with properties, charged
 * events, screens and the user's profile.
 */
interface AnalyticsTracker {
    val cleverTapInstance: CleverTapAPI

    fun trackEvent(event: String, map: Map<String, Any>?)

    fun trackDetailedEvent(details: HashMap<String, Any>, items: ArrayList<HashMap<String, Any>>)

    fun trackScreen(event: String)

    fun updateProfile(properties: HashMap<String, Any>)
}
