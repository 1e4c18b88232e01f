package unnamed

/** Records that the account-management screen was opened (an analytics screen event). */
object ScreenTracker {
    val instance: ScreenTracker get() = this

    /** Records that the wellness or classroom academy was opened (an analytics screen event). */
    fun start() {
        AnalyticsTracker2.logEvent("Wellness_Academy")
    }

    fun track() {
        AnalyticsTracker2.logEvent("Account_Management")
    }
}
