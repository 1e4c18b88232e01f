package unnamed

/** Records that the account-management screen was opened (an analytics screen event). */
object ScreenTracker {
    fun track() {
        AnalyticsTracker2.logEvent("Account_Management")
    }
}
