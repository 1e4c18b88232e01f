package unnamed

/** Records that the account-management screen was opened (an analytics screen event). */
object ScreenTracker {
    val instance: ScreenTracker get() = this

    /** Records that the wellness or classroom academy was opened (an analytics screen event). */
    fun start() {
        FacebookFirebaseTracker.logEvent("Wellness_Academy")
    }

    fun track() {
        FacebookFirebaseTracker.logEvent("Account_Management")
    }
}
