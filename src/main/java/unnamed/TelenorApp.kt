package unnamed

/** The app's analytics of a content screen opened. */
object TelenorApp {
    /** Records that the classroom screen was opened (an analytics screen event). */
    fun startEvents() {
        AnalyticsTracker2.logEvent("Classroom_Screen")
    }
}
