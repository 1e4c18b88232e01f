package unnamed

/**
 * Wraps an [AnalyticsTracker], delegating all core tracking to it and adding
 * convenience methods for specific events.
 *
 * @property cleverTapAnalytics The underlying [AnalyticsTracker] to delegate to
 */
class DelegatingAnalytics(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics {

    /**
     * Event and property names are literal strings, so renaming one splits the reported data.
     * referralProperty keeps the referral entry the same across events.
     */
    fun trackCallMeBack(isReferral: Boolean) {
        trackEvent("Call Me Back_Send Free SMS", mapOf(referralProperty(isReferral)))
    }

    fun trackLanguageChange(lang: String) {
        trackEvent("Change Language_Language Choose", mapOf("Language Option" to lang))
    }

    fun trackHamburgerAction(action: String) {
        trackEvent("Hamburger Menu_Click Action", mapOf("Click Action" to action))
    }

    fun trackShareStore(type: String, isReferral: Boolean) {
        // The share type and the referral flag are sent together in one event.
        trackEvent("Share ATOM Store", mapOf("Share Type" to type, referralProperty(isReferral)))
    }

    fun trackSuperNumberSearch(status: String) {
        trackEvent("Super Number_Search", mapOf("Status" to status))
    }

    fun trackSuperNumberReserve(isReferral: Boolean) {
        trackEvent("Super Number_Reserve", mapOf(referralProperty(isReferral)))
    }
}
