package unnamed

/** The app's analytics of a content screen opened. */
object TelenorApp {
    /** Records that the classroom screen was opened (an analytics screen event). */
    fun startEvents() {
        FacebookFirebaseTracker.logEvent("Classroom_Screen")
    }
}
